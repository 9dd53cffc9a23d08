/*
 * Keeps a live list of notes built from a Room query, in the same way as NoteListLiveData3 but
 * paired with NoteListObserverAlt. compute runs the stored query on the constructor's executor and
 * turns each row into a Note. On its first run it registers that observer for the NoteModel table,
 * and the observer's call to invalidate makes ComputableLiveData run compute again. The query is
 * reused on every run and released in finalize.
 */
package app.task.query;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.model.Note;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class NoteListLiveDataAlt extends ComputableLiveData<List<Note>> {
    /**
     * Held strongly here because the invalidation tracker keeps only a weak reference; if this
     * field were dropped, the observer could be collected and updates would silently stop. It is
     * null until compute first runs.
     */
    public InvalidationTracker.Observer observer;

    /**
     * Keeps the DAO, used through NoteDaoImpl's static accessors to reach the database and
     * converters, and the query that every recompute runs again.
     */
    public NoteListLiveDataAlt(NoteDaoImpl noteDatabase, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.query = query;
        this.noteDatabase = noteDatabase;
    }

    public final NoteDaoImpl noteDatabase;

    public final RoomSQLiteQuery query;


    /**
     * Frees the shared query when this object is collected; after that the query must not be run
     * again.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<Note> compute() {
        // Register once so that changes to NoteModel re-run the query
        if (this.observer == null) {
            this.observer = new NoteListObserverAlt(this, "NoteModel");
            NoteDaoImpl.getDatabase(noteDatabase).getInvalidationTracker().addWeakObserver(this.observer);

        }
        // Runs the query synchronously on the calling executor thread.
        Cursor cursor = NoteDaoImpl.getDatabase(noteDatabase).query(this.query);
        List<Note> list;
        try {
            // Each column index is resolved by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException, and the cursor is still closed
            // in finally.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("isSketch");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("created_at");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("noteRemindTime");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("isWeek");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("isReminder");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("isRepeat");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("noteRemindWeek");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("noteColorCode");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("noteTittle");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("noteText");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("noteImage");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("noteTTSPath");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("noteAudioPath");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("isTagAdded");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("noteTagName");

            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("noteTagColor");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("isFavourite");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("sketchSignImg");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("noteTag");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("isHidden");
            int columnIndexOrThrow22 = cursor.getColumnIndexOrThrow("isArchived");
            int columnIndexOrThrow23 = cursor.getColumnIndexOrThrow("isTrash");
            int columnIndexOrThrow24 = cursor.getColumnIndexOrThrow("noteTextStyle");
            int columnIndexOrThrow25 = cursor.getColumnIndexOrThrow("noteDisplayWeek");
            // Preallocated to the row count; an empty result gives an empty list rather than null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Note _item = new Note();
                _item.setId(cursor.getInt(columnIndexOrThrow));
                // Flag columns map to booleans by a nonzero test, so 0 is false and any other
                // value, such as 1, is true.
                _item.setPinned(cursor.getInt(columnIndexOrThrow2) != 0);
                _item.setCreatedTime( cursor.getLong(columnIndexOrThrow3));
                _item.setModifiedTime( cursor.getLong(columnIndexOrThrow4));
                _item.setSynced(cursor.getInt(columnIndexOrThrow5) != 0);
                _item.setArchived(cursor.getInt(columnIndexOrThrow6) != 0);
                _item.setLocked(cursor.getInt(columnIndexOrThrow7) != 0);
                _item.setColor(cursor.getString(columnIndexOrThrow8));

                _item.setPriority(cursor.getInt(columnIndexOrThrow9));
                _item.setCategory(cursor.getString(columnIndexOrThrow10));
                _item.setRingtone(cursor.getString(columnIndexOrThrow11));

                // This value and two later ones go through the DAO's converters instead of being
                // set directly as strings.
                String _tmp = cursor.getString(columnIndexOrThrow12);
                _item.setTags(NoteDaoImpl.getConverters(noteDatabase).fromString(_tmp));

                _item.setLink(cursor.getString(columnIndexOrThrow13));
                String _tmp_1 = cursor.getString(columnIndexOrThrow14);
                _item.setAttachments(NoteDaoImpl.getConverters(noteDatabase).fromString(_tmp_1));
                _item.setStarred(cursor.getInt(columnIndexOrThrow15) != 0);
                _item.setLocation(cursor.getString(columnIndexOrThrow16));

                Integer _tmpGroupId;
                // isNull keeps a NULL group id as null instead of letting it read as 0.
                if (cursor.isNull(columnIndexOrThrow17)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = cursor.getInt(columnIndexOrThrow17);
                }
                _item.setGroupId(_tmpGroupId);

                _item.setDeleted(cursor.getInt(columnIndexOrThrow18) != 0);
                _item.setImage(cursor.getBlob(columnIndexOrThrow19));

                String _tmp_2 = cursor.getString(columnIndexOrThrow20);
                _item.setLabels(NoteDaoImpl.getConverters(noteDatabase).fromString(_tmp_2));

                _item.setHidden(cursor.getInt(columnIndexOrThrow21) != 0);
                _item.setTrashed(cursor.getInt(columnIndexOrThrow22) != 0);
                _item.setFlagged(cursor.getInt(columnIndexOrThrow23) != 0);
                _item.setTitle(cursor.getString(columnIndexOrThrow24));
                _item.setContent(cursor.getString(columnIndexOrThrow25));
                list.add(_item);
            }
        } finally {
            // Closed in finally so the cursor is released even if a lookup or conversion throws.
            cursor.close();
        }

        return list;
    }
}
