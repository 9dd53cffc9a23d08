/*
 * Keeps a List of Note objects built from the rows of a prepared RoomSQLiteQuery, recomputing it
 * through ComputableLiveData on the supplied executor. On the first compute() it creates a
 * NoteTableObserver2 for "NoteModel" and adds it weakly to the invalidation tracker. When that
 * table changes, the observer calls invalidate(), which makes ComputableLiveData run compute()
 * again. Each run opens a cursor, resolves the 25 expected columns by name, fills a new Note per
 * row and always closes the cursor. The prepared query belongs to this instance and is released in
 * finalize().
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

/**
 * Live list of notes read from the NoteModel table, recomputed when that table changes.
 */
public class NoteQueryLiveData extends ComputableLiveData<List<Note>> {
    /**
     * Gives the static NoteDaoImpl helpers the database they query and the converters they decode
     * list-like columns with.
     */
    public final NoteDaoImpl dao;
    /**
     * The same prepared query serves every recompute until finalize() releases it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Set once on the first compute(). The tracker keeps the observer only weakly, so without this
     * strong reference the observer could be collected and invalidations would stop.
     */
    public InvalidationTracker.Observer tableObserver;

    /**
     * Stores its arguments and nothing more. The first query and the observer registration wait
     * for compute().
     */
    public NoteQueryLiveData(NoteDaoImpl dao, Executor executor, RoomSQLiteQuery query){
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is returned only when this object is garbage collected, not when observers detach.
     */
    @Override
    public void finalize(){
        query.release();
    }

    /**
     * Runs on the executor each time the data is invalid and active. It yields a fresh list, empty
     * rather than null when nothing matches.
     */
    @Override
    public List<Note> compute(){
        // Only the first run creates and registers NoteTableObserver2, so recomputes never stack
        // duplicate observers. Because registration comes before the read, a change landing after
        // this point still triggers invalidate().
        if (tableObserver == null) {
            tableObserver = new NoteTableObserver2(this, "NoteModel");
            NoteDaoImpl.getDatabase(dao).getInvalidationTracker().addWeakObserver(tableObserver);
        }
        // query() is called outside the try, because a cursor that failed to open has nothing to
        // close.
        final Cursor cursor = NoteDaoImpl.getDatabase(dao).query(query);
        try {
            // Column positions are looked up once per run. A missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException, and finally still closes the
            // cursor.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsSketch = cursor.getColumnIndexOrThrow("isSketch");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfNoteRemindTime = cursor.getColumnIndexOrThrow("noteRemindTime");
            final int _cursorIndexOfIsWeek = cursor.getColumnIndexOrThrow("isWeek");
            final int _cursorIndexOfIsReminder = cursor.getColumnIndexOrThrow("isReminder");
            final int _cursorIndexOfIsRepeat = cursor.getColumnIndexOrThrow("isRepeat");
            final int _cursorIndexOfNoteRemindWeek = cursor.getColumnIndexOrThrow("noteRemindWeek");
            final int _cursorIndexOfNoteColorCode = cursor.getColumnIndexOrThrow("noteColorCode");
            final int _cursorIndexOfNoteTittle = cursor.getColumnIndexOrThrow("noteTittle");
            final int _cursorIndexOfNoteText = cursor.getColumnIndexOrThrow("noteText");
            final int _cursorIndexOfNoteImage = cursor.getColumnIndexOrThrow("noteImage");
            final int _cursorIndexOfNoteTTSPath = cursor.getColumnIndexOrThrow("noteTTSPath");
            final int _cursorIndexOfNoteAudioPath = cursor.getColumnIndexOrThrow("noteAudioPath");
            final int _cursorIndexOfIsTagAdded = cursor.getColumnIndexOrThrow("isTagAdded");
            final int _cursorIndexOfNoteTagName = cursor.getColumnIndexOrThrow("noteTagName");
            final int _cursorIndexOfNoteTagColor = cursor.getColumnIndexOrThrow("noteTagColor");
            final int _cursorIndexOfIsFavourite = cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfSketchSignImg = cursor.getColumnIndexOrThrow("sketchSignImg");
            final int _cursorIndexOfNoteTag = cursor.getColumnIndexOrThrow("noteTag");
            final int _cursorIndexOfIsHidden = cursor.getColumnIndexOrThrow("isHidden");
            final int _cursorIndexOfIsArchived = cursor.getColumnIndexOrThrow("isArchived");
            final int _cursorIndexOfIsTrash = cursor.getColumnIndexOrThrow("isTrash");
            final int _cursorIndexOfNoteTextStyle = cursor.getColumnIndexOrThrow("noteTextStyle");
            final int _cursorIndexOfNoteDisplayWeek = cursor.getColumnIndexOrThrow("noteDisplayWeek");
            // Preallocated to getCount(), so a result of, say, 40 rows fills the list without
            // resizing.
            final List<Note> _result = new ArrayList<Note>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() reaches row 0 and
            // the loop stops when it returns false.
            while(cursor.moveToNext()) {
                final Note _item;
                _item = new Note();
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final boolean _tmpIsSketch;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsSketch);
                // Flags are stored as integers, and any non-zero value means true: 0 gives false,
                // 1 gives true, -1 also gives true.
                _tmpIsSketch = _tmp != 0;
                // isSketch is what sets the pinned state. The setters in this loop do not share
                // names with their columns, so follow this code when changing either side.
                _item.setPinned(_tmpIsSketch);
                final long _tmpCreatedAt;
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedTime(_tmpCreatedAt);
                final long _tmpNoteRemindTime;
                _tmpNoteRemindTime = cursor.getLong(_cursorIndexOfNoteRemindTime);
                // noteRemindTime is stored with setModifiedTime, and like created_at above it is
                // read as a long.
                _item.setModifiedTime(_tmpNoteRemindTime);
                final boolean _tmpIsWeek;
                final int _rawIsWeek;
                _rawIsWeek = cursor.getInt(_cursorIndexOfIsWeek);
                _tmpIsWeek = _rawIsWeek != 0;
                _item.setSynced(_tmpIsWeek);
                final boolean _tmpIsReminder;
                final int _rawIsReminder;
                _rawIsReminder = cursor.getInt(_cursorIndexOfIsReminder);
                _tmpIsReminder = _rawIsReminder != 0;
                _item.setArchived(_tmpIsReminder);
                final boolean _tmpIsRepeat;
                final int _rawIsRepeat;
                _rawIsRepeat = cursor.getInt(_cursorIndexOfIsRepeat);
                _tmpIsRepeat = _rawIsRepeat != 0;
                _item.setLocked(_tmpIsRepeat);
                final String _tmpNoteRemindWeek;
                _tmpNoteRemindWeek = cursor.getString(_cursorIndexOfNoteRemindWeek);
                // noteRemindWeek is copied as plain text into setColor.
                _item.setColor(_tmpNoteRemindWeek);
                final int _tmpNoteColorCode;
                _tmpNoteColorCode = cursor.getInt(_cursorIndexOfNoteColorCode);
                _item.setPriority(_tmpNoteColorCode);
                final String _tmpNoteTittle;
                _tmpNoteTittle = cursor.getString(_cursorIndexOfNoteTittle);
                _item.setCategory(_tmpNoteTittle);
                final String _tmpNoteText;
                _tmpNoteText = cursor.getString(_cursorIndexOfNoteText);
                _item.setRingtone(_tmpNoteText);
                final String _rawNoteImage;
                _rawNoteImage = cursor.getString(_cursorIndexOfNoteImage);
                // Three text columns go through the DAO's converter fromString before they are
                // stored: noteImage here for tags, noteAudioPath for attachments and noteTag for
                // labels.
                _item.setTags(NoteDaoImpl.getConverters(dao).fromString(_rawNoteImage));
                final String _tmpNoteTTSPath;
                _tmpNoteTTSPath = cursor.getString(_cursorIndexOfNoteTTSPath);
                _item.setLink(_tmpNoteTTSPath);
                final String _rawNoteAudioPath;
                _rawNoteAudioPath = cursor.getString(_cursorIndexOfNoteAudioPath);
                _item.setAttachments(NoteDaoImpl.getConverters(dao).fromString(_rawNoteAudioPath));
                final boolean _tmpIsTagAdded;
                final int _rawIsTagAdded;
                _rawIsTagAdded = cursor.getInt(_cursorIndexOfIsTagAdded);
                _tmpIsTagAdded = _rawIsTagAdded != 0;
                _item.setStarred(_tmpIsTagAdded);
                final String _tmpNoteTagName;
                _tmpNoteTagName = cursor.getString(_cursorIndexOfNoteTagName);
                // noteTagName goes to setLocation as plain text.
                _item.setLocation(_tmpNoteTagName);
                final Integer _tmpNoteTagColor;
                // This column alone is tested with isNull first, so an SQL NULL reaches setGroupId
                // as a null Integer instead of being read as a number.
                if (cursor.isNull(_cursorIndexOfNoteTagColor)) {
                    _tmpNoteTagColor = null;
                } else {
                    _tmpNoteTagColor = cursor.getInt(_cursorIndexOfNoteTagColor);
                }
                _item.setGroupId(_tmpNoteTagColor);
                final boolean _tmpIsFavourite;
                final int _rawIsFavourite;
                _rawIsFavourite = cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _rawIsFavourite != 0;
                // The isFavourite flag is what sets the deleted state.
                _item.setDeleted(_tmpIsFavourite);
                final byte[] _tmpSketchSignImg;
                _tmpSketchSignImg = cursor.getBlob(_cursorIndexOfSketchSignImg);
                // The raw blob bytes are handed to setImage unchanged.
                _item.setImage(_tmpSketchSignImg);
                final String _rawNoteTag;
                _rawNoteTag = cursor.getString(_cursorIndexOfNoteTag);
                _item.setLabels(NoteDaoImpl.getConverters(dao).fromString(_rawNoteTag));
                final boolean _tmpIsHidden;
                final int _rawIsHidden;
                _rawIsHidden = cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _rawIsHidden != 0;
                _item.setHidden(_tmpIsHidden);
                final boolean _tmpIsArchived;
                final int _rawIsArchived;
                _rawIsArchived = cursor.getInt(_cursorIndexOfIsArchived);
                _tmpIsArchived = _rawIsArchived != 0;
                // isArchived feeds setTrashed, and isTrash below feeds setFlagged.
                _item.setTrashed(_tmpIsArchived);
                final boolean _tmpIsTrash;
                final int _rawIsTrash;
                _rawIsTrash = cursor.getInt(_cursorIndexOfIsTrash);
                _tmpIsTrash = _rawIsTrash != 0;
                _item.setFlagged(_tmpIsTrash);
                final String _tmpNoteTextStyle;
                _tmpNoteTextStyle = cursor.getString(_cursorIndexOfNoteTextStyle);
                // noteTextStyle becomes the title, and noteDisplayWeek becomes the content.
                _item.setTitle(_tmpNoteTextStyle);
                final String _tmpNoteDisplayWeek;
                _tmpNoteDisplayWeek = cursor.getString(_cursorIndexOfNoteDisplayWeek);
                _item.setContent(_tmpNoteDisplayWeek);
                _result.add(_item);
            }
            // The return happens inside try, so the cursor is closed only after all rows are
            // copied.
            return _result;
        } finally {
            // Runs on success and on every exception, so no compute() leaves a cursor open.
            cursor.close();
        }
    }
}
