/*
 * Produces a list of Note objects for observers by running one Room query: each compute pulls all
 * rows from the cursor and maps every column onto a fresh Note. The first compute pairs this
 * object with a NoteListObserverTwo watching the NoteModel table. That observer's onInvalidated
 * calls invalidate here, which schedules another compute on the executor supplied at construction.
 * The RoomSQLiteQuery stays owned by this object until finalize releases it.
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

public class NoteListLiveDataThree extends ComputableLiveData<List<Note>> {
    public final NoteDaoImpl database;
    public final RoomSQLiteQuery roomQuery;
    /**
     * Set lazily inside compute rather than in the constructor. It is registered through
     * addWeakObserver, so this strong reference keeps it from being collected while this object
     * lives.
     */
    public InvalidationTracker.Observer invalidationObserver;

    @Override
    public void finalize() {
        // Releasing at finalization means the query outlives every compute call; callers must not
        // release the same query themselves.
        this.roomQuery.release();
    }

    public NoteListLiveDataThree(NoteDaoImpl database, Executor executor, RoomSQLiteQuery roomQuery) {
        // compute will run on this executor, not on the thread that builds the object.
        super(executor);
        this.database = database;
        this.roomQuery = roomQuery;
    }

    @Override
    public List<Note> compute() {
        // Register once so that changes to the NoteModel table re-run the query.
        if (this.invalidationObserver == null) {
            // Only NoteModel is watched: it becomes the observer's first table and the varargs
            // list is left empty.
            this.invalidationObserver = new NoteListObserverTwo(this, "NoteModel");
            NoteDaoImpl.getDatabase(this.database).getInvalidationTracker().addWeakObserver(this.invalidationObserver);
        }
        // Each compute re-executes the query from scratch, so after an invalidation the whole list
        // is rebuilt.
        Cursor cursor = NoteDaoImpl.getDatabase(this.database).query(this.roomQuery);
        try {
            // getColumnIndexOrThrow fails fast with IllegalArgumentException if the query's result
            // lacks any of these columns. Looking columns up by name makes the SELECT column order
            // irrelevant.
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
            // Capacity matches the row count; zero rows give an empty, non-null list.
            List<Note> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Note _item = new Note();
                _item.setId(cursor.getInt(_cursorIndexOfId));
                // A nonzero stored integer reads as true, so 5 maps to true and only 0 maps to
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
                // fromString must accept whatever join wrote for tags, attachments and
                // labels.
                _item.setTags(NoteDaoImpl.getConverters(this.database).fromString(cursor.getString(_cursorIndexOfTags)));
                _item.setLink(cursor.getString(_cursorIndexOfLink));
                _item.setAttachments(NoteDaoImpl.getConverters(this.database).fromString(cursor.getString(_cursorIndexOfAttachments)));

                _item.setStarred(cursor.getInt(_cursorIndexOfStarred) != 0);
                _item.setLocation(cursor.getString(_cursorIndexOfLocation));
                // The isNull check keeps NULL distinct from a stored number: NULL gives a null
                // groupId, while a stored 3 gives Integer 3.
                _item.setGroupId(cursor.isNull(_cursorIndexOfGroupId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfGroupId)));
                _item.setDeleted(cursor.getInt(_cursorIndexOfDeleted) != 0);
                _item.setImage(cursor.getBlob(_cursorIndexOfImage));

                _item.setLabels(NoteDaoImpl.getConverters(this.database).fromString(cursor.getString(_cursorIndexOfLabels)));
                _item.setHidden(cursor.getInt(_cursorIndexOfHidden) != 0);
                _item.setTrashed(cursor.getInt(_cursorIndexOfTrashed) != 0);
                _item.setFlagged(cursor.getInt(_cursorIndexOfFlagged) != 0);
                _item.setTitle(cursor.getString(_cursorIndexOfTitle));
                _item.setContent(cursor.getString(_cursorIndexOfContent));
                // Rows are appended in cursor order, so the list keeps whatever ordering the
                // query's SQL imposes.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block closes the cursor on every exit, including exceptions from a
            // missing column or from fromString.
            cursor.close();
        }
    }
}
