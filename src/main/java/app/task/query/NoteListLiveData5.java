/*
 * Loads every row of a Room query into a list of Note objects and publishes it as LiveData,
 * recomputing on the executor given at construction. On the first compute the class registers a
 * table observer for "NoteModel" with the database's invalidation tracker, then it runs the stored
 * query and maps each cursor row to a Note, converting integer flags to booleans and list-valued
 * text columns through the database's converters. The query object is shared across every
 * recompute and is released only when this object is finalized.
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
 * LiveData holder whose compute step reads the whole query result on a background executor, as
 * ComputableLiveData arranges.
 */
public class NoteListLiveData5 extends ComputableLiveData<List<Note>> {


    /**
     * Supplies both the database used for querying and observer registration and the converters
     * used to turn stored strings into lists.
     */
    public final NoteDaoImpl noteDatabase;
    /**
     * Reused on every recompute, so it must stay valid for this object's lifetime; it is released
     * in finalize, not after each query.
     */
    public final RoomSQLiteQuery query;

    /**
     * Null until the first compute; the field keeps a strong reference because the tracker holds
     * the observer only weakly.
     */
    public InvalidationTracker.Observer observer;


    /**
     * The executor goes to ComputableLiveData, which runs compute on it rather than on the
     * caller's thread.
     */
    public NoteListLiveData5(NoteDaoImpl noteDatabase, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.noteDatabase = noteDatabase;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Releasing here, at garbage collection, is what lets the same query be executed again on
        // each recompute without rebinding it.
        query.release();
    }

    @Override
    public List<Note> compute() {
        // The null check makes registration happen exactly once; later recomputes skip straight to
        // the query.
        if (observer == null) {
            observer = new ListTableObserver(this, "NoteModel");

            // A weak observer does not keep this LiveData reachable, and it stays registered only
            // while the observer field holds it.
            noteDatabase.getDatabase(noteDatabase).getInvalidationTracker().addWeakObserver(observer);
        }

        // Runs on the executor thread; the cursor is closed in the finally block below.
        Cursor cursor = noteDatabase.getDatabase(noteDatabase).query(query);
        // Stays null only if a step before the list is created throws, in which case the exception
        // propagates rather than returning null.
        List<Note> result = null;
        try {

            // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the query result lacks a named column.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPinned = cursor.getColumnIndexOrThrow("isSketch");
            final int _cursorIndexOfCreatedTime = cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfModifiedTime = cursor.getColumnIndexOrThrow("noteRemindTime");
            final int _cursorIndexOfSynced = cursor.getColumnIndexOrThrow("isWeek");
            final int _cursorIndexOfArchived = cursor.getColumnIndexOrThrow("isReminder");
            final int _cursorIndexOfLocked = cursor.getColumnIndexOrThrow("isRepeat");
            final int _cursorIndexOfColor = cursor.getColumnIndexOrThrow("noteRemindWeek");
            final int _cursorIndexOfPriority = cursor.getColumnIndexOrThrow("noteColorCode");
            final int _cursorIndexOfCategory = cursor.getColumnIndexOrThrow("noteTittle");
            final int _cursorIndexOfRingtone = cursor.getColumnIndexOrThrow("noteText");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("noteImage");
            final int _cursorIndexOfLink = cursor.getColumnIndexOrThrow("noteTTSPath");
            final int _cursorIndexOfAttachments = cursor.getColumnIndexOrThrow("noteAudioPath");
            final int _cursorIndexOfStarred = cursor.getColumnIndexOrThrow("isTagAdded");
            final int _cursorIndexOfLocation = cursor.getColumnIndexOrThrow("noteTagName");
            final int _cursorIndexOfGroupId = cursor.getColumnIndexOrThrow("noteTagColor");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfImage = cursor.getColumnIndexOrThrow("sketchSignImg");
            final int _cursorIndexOfLabels = cursor.getColumnIndexOrThrow("noteTag");
            final int _cursorIndexOfHidden = cursor.getColumnIndexOrThrow("isHidden");
            final int _cursorIndexOfTrashed = cursor.getColumnIndexOrThrow("isArchived");
            final int _cursorIndexOfFlagged = cursor.getColumnIndexOrThrow("isTrash");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("noteTextStyle");
            final int _cursorIndexOfContent = cursor.getColumnIndexOrThrow("noteDisplayWeek");
            // Presized to the row count; a query with zero rows yields an empty list, not null.
            result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext moves onto row one
            // and the loop ends after the last row.
            while(cursor.moveToNext()) {
                final Note _item;
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final boolean _tmpPinned;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfPinned);
                // Integer flags become booleans by testing for nonzero: a stored 1 or 2 gives
                // true, 0 gives false.
                _tmpPinned = _tmp != 0;
                final long _tmpCreatedTime;
                _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
                final long _tmpModifiedTime;
                _tmpModifiedTime = cursor.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpSynced;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp_1 != 0;
                final boolean _tmpArchived;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfArchived);
                _tmpArchived = _tmp_2 != 0;
                final boolean _tmpLocked;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfLocked);
                _tmpLocked = _tmp_3 != 0;
                final String _tmpColor;
                _tmpColor = cursor.getString(_cursorIndexOfColor);
                final int _tmpPriority;
                _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
                final String _tmpCategory;
                _tmpCategory = cursor.getString(_cursorIndexOfCategory);
                final String _tmpRingtone;
                _tmpRingtone = cursor.getString(_cursorIndexOfRingtone);
                final List<String> _tmpTags;
                final String _tmp_4;
                _tmp_4 = cursor.getString(_cursorIndexOfTags);
                // The stored text is turned into a list by the converters' fromString, so the
                // list's form depends entirely on that converter.
                _tmpTags = noteDatabase.getConverters(noteDatabase).fromString(_tmp_4);
                final String _tmpLink;
                _tmpLink = cursor.getString(_cursorIndexOfLink);
                final List<String> _tmpAttachments;
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfAttachments);
                _tmpAttachments = noteDatabase.getConverters(noteDatabase).fromString(_tmp_5);
                final boolean _tmpStarred;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfStarred);
                _tmpStarred = _tmp_6 != 0;
                final String _tmpLocation;
                _tmpLocation = cursor.getString(_cursorIndexOfLocation);
                final Integer _tmpGroupId;
                // An SQL NULL is kept as a null Integer instead of being read as a number,
                // preserving the difference between no value and zero.
                if (cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = cursor.getInt(_cursorIndexOfGroupId);
                }
                final boolean _tmpDeleted;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_7 != 0;
                final byte[] _tmpImage;
                // Read as raw bytes with no conversion; a NULL column gives whatever getBlob
                // returns for it.
                _tmpImage = cursor.getBlob(_cursorIndexOfImage);
                final List<String> _tmpLabels;
                final String _tmp_8;
                _tmp_8 = cursor.getString(_cursorIndexOfLabels);
                // Uses the same converter as the other two list columns, so all three share one
                // text format.
                _tmpLabels = noteDatabase.getConverters(noteDatabase).fromString(_tmp_8);
                final boolean _tmpHidden;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_9 != 0;
                final boolean _tmpTrashed;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfTrashed);
                _tmpTrashed = _tmp_10 != 0;
                final boolean _tmpFlagged;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfFlagged);
                _tmpFlagged = _tmp_11 != 0;
                final String _tmpTitle;
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                final String _tmpContent;
                _tmpContent = cursor.getString(_cursorIndexOfContent);
                // The Note is created only after every column of the row has been read, then
                // filled through setters in one block.
                _item = new Note();
                _item.setId(_tmpId);
                _item.setPinned(_tmpPinned);
                _item.setCreatedTime(_tmpCreatedTime);
                _item.setModifiedTime(_tmpModifiedTime);
                _item.setSynced(_tmpSynced);
                _item.setArchived(_tmpArchived);
                _item.setLocked(_tmpLocked);
                _item.setColor(_tmpColor);
                _item.setPriority(_tmpPriority);
                _item.setCategory(_tmpCategory);
                _item.setRingtone(_tmpRingtone);
                _item.setTags(_tmpTags);
                _item.setLink(_tmpLink);
                _item.setAttachments(_tmpAttachments);
                _item.setStarred(_tmpStarred);
                _item.setLocation(_tmpLocation);
                _item.setGroupId(_tmpGroupId);
                _item.setDeleted(_tmpDeleted);
                _item.setImage(_tmpImage);
                _item.setLabels(_tmpLabels);
                _item.setHidden(_tmpHidden);
                _item.setTrashed(_tmpTrashed);
                _item.setFlagged(_tmpFlagged);
                _item.setTitle(_tmpTitle);
                _item.setContent(_tmpContent);
                result.add(_item);
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or converter call
            // throws partway through.
            cursor.close();
        }

        // Returned to ComputableLiveData, which publishes it as the LiveData's current value.
        return result;
    }
}
