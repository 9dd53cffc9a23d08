/*
 * Turns a Room query into an observable List of Note: compute executes the query on the
 * constructor's executor, walks the cursor row by row and fills one Note per row from named
 * columns. During the first compute it creates a NoteListObserver2 for the NoteModel table and
 * registers it weakly with the invalidation tracker. When that table changes, the observer calls
 * invalidate, and the next compute produces a new list. The query object is kept and reused by
 * every compute until finalize releases it.
 */
package app.task.query;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.Note;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class NoteListLiveDataTwo extends ComputableLiveData<List<Note>> {
    public final NoteDaoImpl database;
    public final RoomSQLiteQuery roomQuery;
    /**
     * Stays null until compute first runs, which makes the registration happen once. It also holds
     * a strong reference to an observer that the tracker holds only weakly.
     */
    public InvalidationTracker.Observer invalidationObserver;

    @Override
    public void finalize() {
        // Tied to garbage collection: the query is returned to Room's pool only when this object
        // is reclaimed, not after a single compute.
        this.roomQuery.release();
    }

    public NoteListLiveDataTwo(NoteDaoImpl database, Executor executor, RoomSQLiteQuery roomQuery) {
        // Passing the executor up makes ComputableLiveData run compute there whenever the value
        // needs refreshing.
        super(executor);
        this.database = database;
        this.roomQuery = roomQuery;

    }

    @Override
    public List<Note> compute() {
        // Register once so that changes to the NoteModel table re-run the query.
        if (this.invalidationObserver == null) {
            // The tracker receives NoteModel as the observer's sole table, since no further table
            // names are supplied.
            this.invalidationObserver = new NoteListObserver2(this, "NoteModel");
            NoteDaoImpl.getDatabase(this.database).getInvalidationTracker().addWeakObserver(this.invalidationObserver);
        }
        // Running the full query on every compute means the list is rebuilt, not patched, after
        // each invalidation.
        Cursor cursor = NoteDaoImpl.getDatabase(this.database).query(this.roomQuery);
        try {
            // If any named column is absent from the result, this throws IllegalArgumentException,
            // and the finally block still closes the cursor.
            int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfPinned = cursor.getColumnIndexOrThrow("isSketch");
            int _cursorIndexOfCreatedTime = cursor.getColumnIndexOrThrow("created_at");
            int _cursorIndexOfModifiedTime = cursor.getColumnIndexOrThrow("noteRemindTime");
            int _cursorIndexOfSynced = cursor.getColumnIndexOrThrow("isWeek");
            int _cursorIndexOfArchived = cursor.getColumnIndexOrThrow("isReminder");
            int _cursorIndexOfLocked = cursor.getColumnIndexOrThrow("isRepeat");
            int _cursorIndexOfColor = cursor.getColumnIndexOrThrow("noteRemindWeek");
            int _cursorIndexOfPriority = cursor.getColumnIndexOrThrow("noteColorCode");
            int _cursorIndexOfCategory = cursor.getColumnIndexOrThrow("noteTittle");
            int _cursorIndexOfRingtone = cursor.getColumnIndexOrThrow("noteText");
            int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("noteImage");
            int _cursorIndexOfLink = cursor.getColumnIndexOrThrow("noteTTSPath");
            int _cursorIndexOfAttachments = cursor.getColumnIndexOrThrow("noteAudioPath");
            int _cursorIndexOfStarred = cursor.getColumnIndexOrThrow("isTagAdded");
            int _cursorIndexOfLocation = cursor.getColumnIndexOrThrow("noteTagName");
            int _cursorIndexOfGroupId = cursor.getColumnIndexOrThrow("noteTagColor");
            int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isFavourite");
            int _cursorIndexOfImage = cursor.getColumnIndexOrThrow("sketchSignImg");
            int _cursorIndexOfLabels = cursor.getColumnIndexOrThrow("noteTag");
            int _cursorIndexOfHidden = cursor.getColumnIndexOrThrow("isHidden");
            int _cursorIndexOfTrashed = cursor.getColumnIndexOrThrow("isArchived");
            int _cursorIndexOfFlagged = cursor.getColumnIndexOrThrow("isTrash");
            int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("noteTextStyle");
            int _cursorIndexOfContent = cursor.getColumnIndexOrThrow("noteDisplayWeek");
            // ArrayList capacity is the cursor's row count; a query with no rows returns an empty
            // list.
            List<Note> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Note _item = new Note();
                _item.setId(cursor.getInt(_cursorIndexOfId));
                // Flags are stored as integers and read with != 0, so 1 becomes true and 0 becomes
                // false.
                _item.setPinned(cursor.getInt(_cursorIndexOfPinned) != 0);
                _item.setCreatedTime(cursor.getLong(_cursorIndexOfCreatedTime));
                _item.setModifiedTime(cursor.getLong(_cursorIndexOfModifiedTime));
                _item.setSynced(cursor.getInt(_cursorIndexOfSynced) != 0);
                _item.setArchived(cursor.getInt(_cursorIndexOfArchived) != 0);
                _item.setLocked(cursor.getInt(_cursorIndexOfLocked) != 0);
                _item.setColor(cursor.getString(_cursorIndexOfColor));
                _item.setPriority(cursor.getInt(_cursorIndexOfPriority));
                _item.setCategory(cursor.getString(_cursorIndexOfCategory));
                _item.setRingtone(cursor.getString(_cursorIndexOfRingtone));

                // These strings must be in the format join produces, because
                // fromString converts them back.
                _item.setTags(NoteDaoImpl.getConverters(database).fromString(cursor.getString(_cursorIndexOfTags)));
                _item.setLink(cursor.getString(_cursorIndexOfLink));
                _item.setAttachments(NoteDaoImpl.getConverters(database).fromString(cursor.getString(_cursorIndexOfAttachments)));

                _item.setStarred(cursor.getInt(_cursorIndexOfStarred) != 0);
                _item.setLocation(cursor.getString(_cursorIndexOfLocation));
                // Checking isNull first lets a NULL column become a null groupId instead of a
                // number.
                _item.setGroupId(cursor.isNull(_cursorIndexOfGroupId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfGroupId)));
                _item.setDeleted(cursor.getInt(_cursorIndexOfDeleted) != 0);
                _item.setImage(cursor.getBlob(_cursorIndexOfImage));

                _item.setLabels(NoteDaoImpl.getConverters(database).fromString(cursor.getString(_cursorIndexOfLabels)));

                _item.setHidden(cursor.getInt(_cursorIndexOfHidden) != 0);
                _item.setTrashed(cursor.getInt(_cursorIndexOfTrashed) != 0);
                _item.setFlagged(cursor.getInt(_cursorIndexOfFlagged) != 0);
                _item.setTitle(cursor.getString(_cursorIndexOfTitle));
                _item.setContent(cursor.getString(_cursorIndexOfContent));

                // The list follows cursor order, so sorting is decided by the SQL of roomQuery.
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
