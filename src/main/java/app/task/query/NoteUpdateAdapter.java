/*
 * Writes one Note back to its NoteModel row: createQuery supplies an UPDATE with 26 placeholders,
 * and bind fills them from the entity's getters. Placeholders 1 to 25 follow the SET column order
 * and pair each column with the same Note property that NoteListLiveData reads it into, while
 * placeholder 26 is the WHERE key. List fields go through the converters' join so that fromString
 * can read them back.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Note;

public class NoteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Note>
{
    public final NoteDaoImpl daoImpl;

    public NoteUpdateAdapter(final NoteDaoImpl daoImpl, final RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its change to the
        // row. A note whose id matches no row updates nothing.
        return "UPDATE OR ABORT `NoteModel` SET `id` = ?,`isSketch` = ?,`created_at` = ?,`noteRemindTime` = ?,`isWeek` = ?,`isReminder` = ?,`isRepeat` = ?,`noteRemindWeek` = ?,`noteColorCode` = ?,`noteTittle` = ?,`noteText` = ?,`noteImage` = ?,`noteTTSPath` = ?,`noteAudioPath` = ?,`isTagAdded` = ?,`noteTagName` = ?,`noteTagColor` = ?,`isFavourite` = ?,`sketchSignImg` = ?,`noteTag` = ?,`isHidden` = ?,`isArchived` = ?,`isTrash` = ?,`noteTextStyle` = ?,`noteDisplayWeek` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Note entity) {
        // The id is bound both as the first SET value and as the WHERE key at placeholder 26, so
        // for a note with id 7 the statement rewrites row 7 and leaves its id at 7.
        statement.bindLong(1, entity.getId());
        // Booleans are stored as 1 or 0, which the reader's non-zero check turns back into true or
        // false.
        statement.bindLong(2, entity.isPinned() ? 1L : 0L);
        statement.bindLong(3, entity.getCreatedTime());
        statement.bindLong(4, entity.getModifiedTime());
        statement.bindLong(5, entity.isSynced() ? 1L : 0L);
        statement.bindLong(6, entity.isArchived() ? 1L : 0L);
        statement.bindLong(7, entity.isLocked() ? 1L : 0L);
        // Each nullable text field binds an explicit NULL when absent instead of passing null to
        // bindString.
        if (entity.getColor() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, entity.getColor());
        }
        statement.bindLong(9, entity.getPriority());
        if (entity.getCategory() == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindString(10, entity.getCategory());
        }
        if (entity.getRingtone() == null) {
            statement.bindNull(11);
        }
        else {
            statement.bindString(11, entity.getRingtone());
        }
        // A null result from join is stored as SQL NULL in this column.
        final String s = NoteDaoImpl.getConverters(daoImpl).join(entity.getTags());
        if (s == null) {
            statement.bindNull(12);
        }
        else {
            statement.bindString(12, s);
        }
        if (entity.getLink() == null) {
            statement.bindNull(13);
        }
        else {
            statement.bindString(13, entity.getLink());
        }
        final String s2 = NoteDaoImpl.getConverters(daoImpl).join(entity.getAttachments());
        if (s2 == null) {
            statement.bindNull(14);
        }
        else {
            statement.bindString(14, s2);
        }
        statement.bindLong(15, entity.isStarred() ? 1L : 0L);
        if (entity.getLocation() == null) {
            statement.bindNull(16);
        }
        else {
            statement.bindString(16, entity.getLocation());
        }
        if (entity.getGroupId() == null) {
            statement.bindNull(17);
        }
        else {
            // The group id is bound from its int value, and a null Integer stays NULL, so the
            // reader's isNull check gives null back.
            statement.bindLong(17, entity.getGroupId().intValue());
        }
        statement.bindLong(18, entity.isDeleted() ? 1L : 0L);
        if (entity.getImage() == null) {
            statement.bindNull(19);
        }
        else {
            // The image bytes are stored as a blob, which the reader takes back with getBlob.
            statement.bindBlob(19, entity.getImage());
        }
        final String s3 = NoteDaoImpl.getConverters(daoImpl).join(entity.getLabels());
        if (s3 == null) {
            statement.bindNull(20);
        }
        else {
            statement.bindString(20, s3);
        }
        statement.bindLong(21, entity.isHidden() ? 1L : 0L);
        statement.bindLong(22, entity.isTrashed() ? 1L : 0L);
        statement.bindLong(23, entity.isFlagged() ? 1L : 0L);
        if (entity.getTitle() == null) {
            statement.bindNull(24);
        }
        else {
            statement.bindString(24, entity.getTitle());
        }
        if (entity.getContent() == null) {
            statement.bindNull(25);
        }
        else {
            statement.bindString(25, entity.getContent());
        }
        statement.bindLong(26, entity.getId());
    }
}
