/*
 * Produces the list of notes for a LiveData by running a prepared Room query and turning each
 * cursor row into a Note. ComputableLiveData calls compute on the executor given to the
 * constructor. Besides reading rows, the first compute also sets up the table observer kept in
 * tableObserver. This object owns the query and releases it in finalize. Database access and the
 * shared type converters are reached through static accessors on the DAO.
 */
package app.task.query;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.model.Note;

// Reads all notes from the query cursor; the NoteModel table observer is registered on the first compute
public class NoteListLiveData7 extends ComputableLiveData<List<Note>> {

    public NoteListLiveData7(NoteDaoImpl noteDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.noteDaoImpl = noteDaoImpl;
        this.query = query;
    }

    /**
     * Kept in a field because addWeakObserver only holds the observer weakly; this reference keeps
     * it alive as long as this object lives.
     */
    public InvalidationTracker.Observer tableObserver;
    public final NoteDaoImpl noteDaoImpl;
    public final RoomSQLiteQuery query;

    @Override
    public void finalize() {
        // Releases the query only when this object is garbage collected, because the same query is
        // reused on every compute call.
        this.query.release();
    }

    @Override
    public List<Note> compute() {

        // The null check limits registration to the first call, although compute runs again on
        // later recomputations.
        if (this.tableObserver == null) {
            this.tableObserver = new NoteListObserverThree(this, "NoteModel");
            NoteDaoImpl.getDatabase(this.noteDaoImpl).getInvalidationTracker().addWeakObserver(this.tableObserver);
        }

        // A new cursor is opened on each call, and the try/finally closes it even when a column
        // lookup throws.
        Cursor cursor = NoteDaoImpl.getDatabase(this.noteDaoImpl).query(this.query);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a named
            // column, so every column listed here has to be selected by the query.
            int colid = cursor.getColumnIndexOrThrow("id");
            int colisPinned = cursor.getColumnIndexOrThrow("isSketch");
            int colcreatedTime = cursor.getColumnIndexOrThrow("created_at");
            int colmodifiedTime = cursor.getColumnIndexOrThrow("noteRemindTime");
            int colisSynced = cursor.getColumnIndexOrThrow("isWeek");
            int colisArchived = cursor.getColumnIndexOrThrow("isReminder");
            int collocked = cursor.getColumnIndexOrThrow("isRepeat");
            int collabels = cursor.getColumnIndexOrThrow("noteRemindWeek");
            int colcolor = cursor.getColumnIndexOrThrow("noteColorCode");
            int colpriority = cursor.getColumnIndexOrThrow("noteTittle");
            int colcategory = cursor.getColumnIndexOrThrow("noteText");
            int colringtone = cursor.getColumnIndexOrThrow("noteImage");
            int collink = cursor.getColumnIndexOrThrow("noteTTSPath");
            int colattachments = cursor.getColumnIndexOrThrow("noteAudioPath");
            int colstarred = cursor.getColumnIndexOrThrow("isTagAdded");
            int collocation = cursor.getColumnIndexOrThrow("noteTagName");
            int colgroupId = cursor.getColumnIndexOrThrow("noteTagColor");
            int coldeleted = cursor.getColumnIndexOrThrow("isFavourite");
            int colimage = cursor.getColumnIndexOrThrow("sketchSignImg");
            int colimagepath = cursor.getColumnIndexOrThrow("noteTag");
            int colishidden = cursor.getColumnIndexOrThrow("isHidden");
            int colistrashed = cursor.getColumnIndexOrThrow("isArchived");
            int colisflagged = cursor.getColumnIndexOrThrow("isTrash");
            int coltitle = cursor.getColumnIndexOrThrow("noteTextStyle");
            int colcontent = cursor.getColumnIndexOrThrow("noteDisplayWeek");
            // Sizing the list from getCount avoids regrowth; an empty result returns an empty
            // list, never null.
            List<Note> _res = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Note _item;
                _item = new Note();
                _item.setId(cursor.getInt(colid));
                final boolean _tmp;
                // Booleans are stored as integers and any nonzero value reads as true, so 0 gives
                // false while 1 or 2 give true.
                _tmp = cursor.getInt(colisPinned) != 0;
                _item.setPinned(_tmp);
                final long _tmp_1;
                _tmp_1 = cursor.getLong(colcreatedTime);
                _item.setCreatedTime(_tmp_1);
                final long _tmp_2;
                _tmp_2 = cursor.getLong(colmodifiedTime);
                _item.setModifiedTime(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = cursor.getInt(colisSynced) != 0;
                _item.setSynced(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = cursor.getInt(colisArchived) != 0;
                _item.setArchived(_tmp_4);
                final boolean _tmp_5;
                _tmp_5 = cursor.getInt(collocked) != 0;
                _item.setLocked(_tmp_5);
                final String _tmp_6;
                _tmp_6 = cursor.getString(collabels);
                _item.setColor(_tmp_6);
                final int _tmp_7;
                _tmp_7 = cursor.getInt(colcolor);
                _item.setPriority(_tmp_7);
                final String _tmp_8;
                _tmp_8 = cursor.getString(colpriority);
                _item.setCategory(_tmp_8);
                final String _tmp_9;
                _tmp_9 = cursor.getString(colcategory);
                _item.setRingtone(_tmp_9);
                final String _tmp_10;
                _tmp_10 = cursor.getString(colringtone);
                // Text columns holding structured values go through the DAO's converters, where
                // fromString turns the stored string into the value setTags takes.
                _item.setTags(NoteDaoImpl.getConverters(noteDaoImpl).fromString(_tmp_10));
                final String _tmp_11;
                _tmp_11 = cursor.getString(collink);
                _item.setLink(_tmp_11);
                final String _tmp_12;
                _tmp_12 = cursor.getString(colattachments);
                _item.setAttachments(NoteDaoImpl.getConverters(noteDaoImpl).fromString(_tmp_12));
                final boolean _tmp_13;
                _tmp_13 = cursor.getInt(colstarred) != 0;
                _item.setStarred(_tmp_13);
                final String _tmp_14;
                _tmp_14 = cursor.getString(collocation);
                _item.setLocation(_tmp_14);
                final Integer _tmp_15;
                // This is the only column read as a nullable Integer: a SQL NULL becomes null
                // instead of whatever getInt would return.
                if (cursor.isNull(colgroupId)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = cursor.getInt(colgroupId);
                }
                _item.setGroupId(_tmp_15);
                final boolean _tmp_16;
                _tmp_16 = cursor.getInt(coldeleted) != 0;
                _item.setDeleted(_tmp_16);
                final byte[] _tmp_17;
                // The blob goes to setImage as raw bytes with no conversion.
                _tmp_17 = cursor.getBlob(colimage);
                _item.setImage(_tmp_17);
                final String _tmp_18;
                _tmp_18 = cursor.getString(colimagepath);
                _item.setLabels(NoteDaoImpl.getConverters(noteDaoImpl).fromString(_tmp_18));
                final boolean _tmp_19;
                _tmp_19 = cursor.getInt(colishidden) != 0;
                _item.setHidden(_tmp_19);
                final boolean _tmp_20;
                _tmp_20 = cursor.getInt(colistrashed) != 0;
                _item.setTrashed(_tmp_20);
                final boolean _tmp_21;
                _tmp_21 = cursor.getInt(colisflagged) != 0;
                _item.setFlagged(_tmp_21);
                final String _tmp_22;
                _tmp_22 = cursor.getString(coltitle);
                _item.setTitle(_tmp_22);
                final String _tmp_23;
                _tmp_23 = cursor.getString(colcontent);
                _item.setContent(_tmp_23);
                _res.add(_item);
            }
            return _res;
        } finally {
            cursor.close();
        }
    }
}
