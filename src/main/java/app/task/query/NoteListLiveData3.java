/*
 * Keeps a live list of notes built from a Room query. compute runs the stored query on the
 * executor passed to the constructor and turns each cursor row into a Note. On its first run it
 * registers a NoteListObserver for the NoteModel table with the database's invalidation tracker.
 * That observer calls invalidate, which makes ComputableLiveData run compute again and publish a
 * new list. The same query object is reused on every run and is released only in finalize.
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

public class NoteListLiveData3 extends ComputableLiveData<List<Note>> {
    /**
     * Held in a field because the tracker keeps only a weak reference to it; without this strong
     * reference the observer could be collected, and table changes would stop triggering a
     * recompute. It stays null until the first compute.
     */
    public InvalidationTracker.Observer observer;

    /**
     * Keeps the owning DAO, whose database and converters compute reaches through NoteDaoImpl's
     * static accessors, and the prepared query that each recompute runs again.
     */
    public NoteListLiveData3(NoteDaoImpl noteDatabase, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.query = query;
        this.noteDatabase = noteDatabase;
    }

    public final NoteDaoImpl noteDatabase;

    public final RoomSQLiteQuery query;


    /**
     * Releases the shared query when this object is garbage collected; compute reuses that query,
     * so it cannot run after this point.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<Note> compute() {
        // Register once so that changes to NoteModel re-run the query
        if (this.observer == null) {
            this.observer = new NoteListObserver(this, "NoteModel");
            NoteDaoImpl.getDatabase(noteDatabase).getInvalidationTracker().addWeakObserver(this.observer);

        }
        // Runs synchronously on whatever executor thread is calling compute.
        Cursor cursor = NoteDaoImpl.getDatabase(noteDatabase).query(this.query);
        List<Note> list;
        try {
            // Column positions are looked up by name once, before the loop, so each row is then
            // read by index. getColumnIndexOrThrow throws IllegalArgumentException when the result
            // has no such column, and the finally block still closes the cursor.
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
            // Sized to the row count so the list never has to grow; a query with zero rows gives
            // an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Note _item = new Note();
                _item.setId(cursor.getInt(columnIndexOrThrow));
                // Integer flag columns become booleans by testing for nonzero, so a stored 1 or 2
                // is true and 0 is false.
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

                // Unlike the plain string columns, this one and the two others like it are passed
                // through the DAO's converters before being set on the note.
                String _tmp = cursor.getString(columnIndexOrThrow12);
                _item.setTags(NoteDaoImpl.getConverters(noteDatabase).fromString(_tmp));

                _item.setLink(cursor.getString(columnIndexOrThrow13));
                String _tmp_1 = cursor.getString(columnIndexOrThrow14);
                _item.setAttachments(NoteDaoImpl.getConverters(noteDatabase).fromString(_tmp_1));
                _item.setStarred(cursor.getInt(columnIndexOrThrow15) != 0);
                _item.setLocation(cursor.getString(columnIndexOrThrow16));

                Integer _tmpGroupId;
                // Checked with isNull so that a NULL column gives a null group id instead of 0.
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
            // Closed in finally, so the cursor is freed even when a column lookup or a converter
            // throws partway through.
            cursor.close();
        }

        return list;
    }
}
