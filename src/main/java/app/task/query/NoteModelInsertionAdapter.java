/*
 * Writes a Note into the NoteModel table through Room's insertion machinery: createQuery supplies
 * the INSERT statement, and bind fills its 25 placeholders from the Note's getters in the same
 * column order. Nullable fields are bound as SQL NULL and booleans as 1 or 0. Tags, attachments
 * and labels are flattened to text with the converters' join, the counterpart of the fromString
 * calls used by the list readers.
 */
package app.task.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Note;


public class NoteModelInsertionAdapter extends EntityInsertionAdapter<Note> {
    public final NoteDaoImpl database;

    public NoteModelInsertionAdapter(NoteDaoImpl database, RoomDatabase __db) {
        super(__db);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL when the Note's id is 0, so id 0 binds as NULL while id 7 stays
        // 7. OR ABORT makes a constraint violation abort the statement.
        return "INSERT OR ABORT INTO `NoteModel`(`id`,`isSketch`,`created_at`,`noteRemindTime`,`isWeek`,`isReminder`,`isRepeat`,`noteRemindWeek`,`noteColorCode`,`noteTittle`,`noteText`,`noteImage`,`noteTTSPath`,`noteAudioPath`,`isTagAdded`,`noteTagName`,`noteTagColor`,`isFavourite`,`sketchSignImg`,`noteTag`,`isHidden`,`isArchived`,`isTrash`,`noteTextStyle`,`noteDisplayWeek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Note value) {
        // Placeholder numbers are 1-based and must line up with the column list in createQuery;
        // adding a column means shifting every later index.
        statement.bindLong(1, (long) value.getId());
        // Booleans are stored as 1 or 0, matching the != 0 test the readers use.
        statement.bindLong(2, value.isPinned() ? 1 : 0);
        statement.bindLong(3, value.getCreatedTime());
        statement.bindLong(4, value.getModifiedTime());
        statement.bindLong(5, value.isSynced() ? 1 : 0);
        statement.bindLong(6, value.isArchived() ? 1 : 0);
        statement.bindLong(7, value.isLocked() ? 1 : 0);
        // Each nullable value needs its own check because bindString rejects null, so bindNull is
        // used instead.
        if (value.getColor() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getColor());
        }
        statement.bindLong(9, (long) value.getPriority());
        if (value.getCategory() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getCategory());
        }
        if (value.getRingtone() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getRingtone());
        }
        // join flattens the tag collection into a single string, which fromString must be able to
        // parse back on read. A null result is stored as NULL.
        String _tmp = NoteDaoImpl.getConverters(this.database).join(value.getTags());
        if (_tmp == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmp);
        }
        if (value.getLink() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getLink());
        }
        String _tmp_1 = NoteDaoImpl.getConverters(this.database).join(value.getAttachments());

        if (_tmp_1 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, _tmp_1);
        }

        statement.bindLong(15, value.isStarred() ? 1 : 0);
        if (value.getLocation() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, value.getLocation());
        }
        // getGroupId returns an Integer, so null becomes SQL NULL rather than 0.
        if (value.getGroupId() == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, value.getGroupId().intValue());
        }
        statement.bindLong(18, value.isDeleted() ? 1 : 0);
        if (value.getImage() == null) {
            statement.bindNull(19);
        } else {
            statement.bindBlob(19, value.getImage());
        }
        String _tmp_3 = NoteDaoImpl.getConverters(this.database).join(value.getLabels());
         if (_tmp_3 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, _tmp_3);
        }
        statement.bindLong(21, value.isHidden() ? 1 : 0);
        statement.bindLong(22, value.isTrashed() ? 1 : 0);
        statement.bindLong(23, value.isFlagged() ? 1 : 0);
        if (value.getTitle() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, value.getTitle());
        }
        if (value.getContent() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, value.getContent());
        }
    }
}
