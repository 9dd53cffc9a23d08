/*
 * Keeps a list of Note objects current for one prepared Room query, with NoteTableObserver3 as its
 * change listener. On the first compute() on the executor, it watches the NoteModel table. Later
 * changes reach invalidate() through NoteTableObserver3, which leads to compute() again. Each run
 * copies every cursor row into a new Note, then closes the cursor in a finally block.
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

public class NoteListLiveDataAlt2 extends ComputableLiveData<List<Note>> {
    /**
     * Shared by all compute() runs, which is why it is returned to Room's pool only from
     * finalize().
     */
    final RoomSQLiteQuery query;

    final NoteDaoImpl noteDaoImpl;

    /**
     * Assigned once, on the first compute(). Holding it here keeps the weakly registered
     * NoteTableObserver3 from being collected while this live data lives.
     */
    InvalidationTracker.Observer observer;

    public NoteListLiveDataAlt2(NoteDaoImpl noteDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.noteDaoImpl = noteDaoImpl;
        this.query = query;
    }

    /**
     * Releases the pooled query when this object is collected; no compute() can run after that
     * point.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    /**
     * Rebuilds the whole list from scratch on each call, so every invalidation produces a fresh
     * snapshot instead of changes to the earlier list.
     */
    @Override
    public List<Note> compute() {
        boolean z;
        // Register once so that changes to the table recompute this list.
        if (this.observer == null) {
            this.observer = new NoteTableObserver3(this, "NoteModel");
            // addWeakObserver lets the tracker forget the observer once nothing else refers to it,
            // so no removal call is needed.
            NoteDaoImpl.getDatabase(this.noteDaoImpl).getInvalidationTracker().addWeakObserver(this.observer);
        }
        // Queried after the observer is in place, so table changes from now on trigger a new run.
        Cursor _cursor = NoteDaoImpl.getDatabase(this.noteDaoImpl).query(this.query);
        try {
            // Every column must be present in the result: getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing name before any row is copied.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfIsSketch = _cursor.getColumnIndexOrThrow("isSketch");
            int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            int _cursorIndexOfNoteRemindTime = _cursor.getColumnIndexOrThrow("noteRemindTime");
            int _cursorIndexOfIsWeek = _cursor.getColumnIndexOrThrow("isWeek");
            int _cursorIndexOfIsReminder = _cursor.getColumnIndexOrThrow("isReminder");
            int _cursorIndexOfIsRepeat = _cursor.getColumnIndexOrThrow("isRepeat");
            int _cursorIndexOfNoteRemindWeek = _cursor.getColumnIndexOrThrow("noteRemindWeek");
            int _cursorIndexOfNoteColorCode = _cursor.getColumnIndexOrThrow("noteColorCode");
            int _cursorIndexOfNoteTittle = _cursor.getColumnIndexOrThrow("noteTittle");
            int _cursorIndexOfNoteText = _cursor.getColumnIndexOrThrow("noteText");
            int _cursorIndexOfNoteImage = _cursor.getColumnIndexOrThrow("noteImage");
            int _cursorIndexOfNoteTTSPath = _cursor.getColumnIndexOrThrow("noteTTSPath");
            int _cursorIndexOfNoteAudioPath = _cursor.getColumnIndexOrThrow("noteAudioPath");
            int _cursorIndexOfIsTagAdded = _cursor.getColumnIndexOrThrow("isTagAdded");
            int _cursorIndexOfNoteTagName = _cursor.getColumnIndexOrThrow("noteTagName");
            int _cursorIndexOfNoteTagColor = _cursor.getColumnIndexOrThrow("noteTagColor");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            int _cursorIndexOfSketchSignImg = _cursor.getColumnIndexOrThrow("sketchSignImg");
            int _cursorIndexOfNoteTag = _cursor.getColumnIndexOrThrow("noteTag");
            int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
            int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("isArchived");
            int _cursorIndexOfIsTrash = _cursor.getColumnIndexOrThrow("isTrash");
            int _cursorIndexOfNoteTextStyle = _cursor.getColumnIndexOrThrow("noteTextStyle");
            int _cursorIndexOfNoteDisplayWeek = _cursor.getColumnIndexOrThrow("noteDisplayWeek");
            // The initial capacity comes from the row count; zero rows gives an empty list.
            ArrayList<Note> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Note _item = new Note();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // A stored integer becomes a boolean by a non-zero test: 0 is false, and 1 or 5 is
                // true.
                _item.setPinned(_cursor.getInt(_cursorIndexOfIsSketch) != 0);
                _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setModifiedTime(_cursor.getLong(_cursorIndexOfNoteRemindTime));
                _item.setSynced(_cursor.getInt(_cursorIndexOfIsWeek) != 0);
                _item.setArchived(_cursor.getInt(_cursorIndexOfIsReminder) != 0);
                _item.setLocked(_cursor.getInt(_cursorIndexOfIsRepeat) != 0);
                _item.setColor(_cursor.getString(_cursorIndexOfNoteRemindWeek));
                _item.setPriority(_cursor.getInt(_cursorIndexOfNoteColorCode));
                _item.setCategory(_cursor.getString(_cursorIndexOfNoteTittle));
                _item.setRingtone(_cursor.getString(_cursorIndexOfNoteText));
                String _tmp = _cursor.getString(_cursorIndexOfNoteImage);
                // The raw string is decoded by the DAO's converter; the audio-path and noteTag
                // columns go through the same converter further down.
                _item.setTags(NoteDaoImpl.getConverters(this.noteDaoImpl).fromString(_tmp));
                _item.setLink(_cursor.getString(_cursorIndexOfNoteTTSPath));
                String _tmp2 = _cursor.getString(_cursorIndexOfNoteAudioPath);
                _item.setAttachments(NoteDaoImpl.getConverters(this.noteDaoImpl).fromString(_tmp2));
                _item.setStarred(_cursor.getInt(_cursorIndexOfIsTagAdded) != 0);
                _item.setLocation(_cursor.getString(_cursorIndexOfNoteTagName));
                // Testing isNull first keeps a NULL column as a null Integer instead of a number.
                _item.setGroupId(_cursor.isNull(_cursorIndexOfNoteTagColor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNoteTagColor)));
                // Written as a branch, but it is the same non-zero rule as the other flags.
                if (_cursor.getInt(_cursorIndexOfIsFavourite) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                _item.setDeleted(z);
                _item.setImage(_cursor.getBlob(_cursorIndexOfSketchSignImg));
                String _tmp3 = _cursor.getString(_cursorIndexOfNoteTag);
                _item.setLabels(NoteDaoImpl.getConverters(this.noteDaoImpl).fromString(_tmp3));
                _item.setHidden(_cursor.getInt(_cursorIndexOfIsHidden) != 0);
                _item.setTrashed(_cursor.getInt(_cursorIndexOfIsArchived) != 0);
                _item.setFlagged(_cursor.getInt(_cursorIndexOfIsTrash) != 0);
                _item.setTitle(_cursor.getString(_cursorIndexOfNoteTextStyle));
                _item.setContent(_cursor.getString(_cursorIndexOfNoteDisplayWeek));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor on both the normal return and any exception thrown while reading.
            _cursor.close();
        }
    }
}
