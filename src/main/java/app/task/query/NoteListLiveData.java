/*
 * Keeps a list of notes in step with the NoteModel table by running the given query on the
 * executor and turning each cursor row into a Note. On the first compute it hooks a
 * NoteTableObserver into the database's invalidation tracker. When the table changes, the observer
 * calls invalidate, which makes the base class run compute again and publish a fresh list. Every
 * run reuses the same query object, which is released only when this object is finalized.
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

public class NoteListLiveData extends ComputableLiveData<List<Note>>
{
    /**
     * Stays null until the first compute. The field holds the strong reference because the tracker
     * receives the observer only through addWeakObserver and would otherwise lose it to garbage
     * collection.
     */
    public InvalidationTracker.Observer observer;
    public final NoteDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

    /**
     * Ownership of the query passes to this object: each recompute runs the same query again, and
     * finalize releases it.
     */
    public NoteListLiveData(final NoteDaoImpl daoImpl, final Executor executor, final RoomSQLiteQuery query) {
        super(executor);
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public List<Note> compute() {
        // Register once so that changes to the table recompute the list
        if (observer == null) {
            observer = new NoteTableObserver(this, "NoteModel");
            // Registration happens inside compute on the executor, not in the constructor, so no
            // observer exists until the list is first computed.
            NoteDaoImpl.getDatabase(daoImpl).getInvalidationTracker().addWeakObserver(observer);
        }
        // Each compute opens a new cursor over the current table contents. The observer is already
        // registered by this point, so changes made after this read still trigger another compute.
        final Cursor c = NoteDaoImpl.getDatabase(daoImpl).query(query);

        try {
            // Indices are looked up by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
            final int columnIndexOrThrow = c.getColumnIndexOrThrow("id");
            final int columnIndexOrThrow2 = c.getColumnIndexOrThrow("isSketch");
            final int columnIndexOrThrow3 = c.getColumnIndexOrThrow("created_at");
            final int columnIndexOrThrow4 = c.getColumnIndexOrThrow("noteRemindTime");
            final int columnIndexOrThrow5 = c.getColumnIndexOrThrow("isWeek");
            final int columnIndexOrThrow6 = c.getColumnIndexOrThrow("isReminder");
            final int columnIndexOrThrow7 = c.getColumnIndexOrThrow("isRepeat");
            final int columnIndexOrThrow8 = c.getColumnIndexOrThrow("noteRemindWeek");
            final int columnIndexOrThrow9 = c.getColumnIndexOrThrow("noteColorCode");
            final int columnIndexOrThrow10 = c.getColumnIndexOrThrow("noteTittle");
            final int columnIndexOrThrow11 = c.getColumnIndexOrThrow("noteText");
            final int columnIndexOrThrow12 = c.getColumnIndexOrThrow("noteImage");
            final int columnIndexOrThrow13 = c.getColumnIndexOrThrow("noteTTSPath");
            final int columnIndexOrThrow14 = c.getColumnIndexOrThrow("noteAudioPath");
            final int columnIndexOrThrow15 = c.getColumnIndexOrThrow("isTagAdded");
            final int columnIndexOrThrow16 = c.getColumnIndexOrThrow("noteTagName");
            final int columnIndexOrThrow17 = c.getColumnIndexOrThrow("noteTagColor");
            final int columnIndexOrThrow18 = c.getColumnIndexOrThrow("isFavourite");
            final int columnIndexOrThrow19 = c.getColumnIndexOrThrow("sketchSignImg");
            final int columnIndexOrThrow20 = c.getColumnIndexOrThrow("noteTag");
            final int columnIndexOrThrow21 = c.getColumnIndexOrThrow("isHidden");
            final int columnIndexOrThrow22 = c.getColumnIndexOrThrow("isArchived");
            final int columnIndexOrThrow23 = c.getColumnIndexOrThrow("isTrash");
            final int columnIndexOrThrow24 = c.getColumnIndexOrThrow("noteTextStyle");
            final int columnIndexOrThrow25 = c.getColumnIndexOrThrow("noteDisplayWeek");
            // Sized from the row count; an empty result gives an empty list, never null.
            final List<Note> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final Note note = new Note();
                note.setId(c.getInt(columnIndexOrThrow));
                // Flag columns are stored as integers, and any non-zero value reads as true, so 1
                // becomes true and 0 becomes false.
                note.setPinned(c.getInt(columnIndexOrThrow2) != 0);
                note.setCreatedTime(c.getLong(columnIndexOrThrow3));
                note.setModifiedTime(c.getLong(columnIndexOrThrow4));
                note.setSynced(c.getInt(columnIndexOrThrow5) != 0);
                note.setArchived(c.getInt(columnIndexOrThrow6) != 0);
                note.setLocked(c.getInt(columnIndexOrThrow7) != 0);
                note.setColor(c.getString(columnIndexOrThrow8));
                note.setPriority(c.getInt(columnIndexOrThrow9));
                note.setCategory(c.getString(columnIndexOrThrow10));
                note.setRingtone(c.getString(columnIndexOrThrow11));
                final String string = c.getString(columnIndexOrThrow12);
                // The converter turns the stored string back into the list that the update adapter
                // wrote with join.
                note.setTags(NoteDaoImpl.getConverters(daoImpl).fromString(string));
                note.setLink(c.getString(columnIndexOrThrow13));
                final String string2 = c.getString(columnIndexOrThrow14);
                note.setAttachments(NoteDaoImpl.getConverters(daoImpl).fromString(string2));
                note.setStarred(c.getInt(columnIndexOrThrow15) != 0);
                note.setLocation(c.getString(columnIndexOrThrow16));
                // The isNull check keeps a NULL noteTagColor as a null Integer instead of a
                // number, while a stored 5 becomes Integer 5.
                note.setGroupId(c.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(c.getInt(columnIndexOrThrow17)));
                note.setDeleted(c.getInt(columnIndexOrThrow18) != 0);
                // The sketchSignImg column is read as raw bytes, matching the blob the update
                // adapter binds.
                note.setImage(c.getBlob(columnIndexOrThrow19));
                final String string3 = c.getString(columnIndexOrThrow20);
                note.setLabels(NoteDaoImpl.getConverters(daoImpl).fromString(string3));
                note.setHidden(c.getInt(columnIndexOrThrow21) != 0);
                note.setTrashed(c.getInt(columnIndexOrThrow22) != 0);
                note.setFlagged(c.getInt(columnIndexOrThrow23) != 0);
                note.setTitle(c.getString(columnIndexOrThrow24));
                note.setContent(c.getString(columnIndexOrThrow25));
                list.add(note);
            }
            return list;
        } finally {
            c.close();
        }
    }

    @Override
    public void finalize() {
        // Because release is tied to finalize, the query goes back to Room's pool only after
        // garbage collection, not when the last observer leaves.
        query.release();
    }
}
