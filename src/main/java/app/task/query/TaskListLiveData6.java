/*
 * Produces a List of Task objects from the rows of a prepared RoomSQLiteQuery inside a
 * ComputableLiveData that computes on the given executor. The first compute() makes a
 * TaskListObserver5 for "TaskModel" and adds it weakly to the invalidation tracker of the database
 * from TaskDaoImpl.getDatabase(dao). Each compute() runs the query, resolves 22 columns by name,
 * maps each row onto a new Task through setters, and closes the cursor in finally. The query is
 * released only in finalize().
 */
package app.task.query;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.Task;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Live list of tasks read from the TaskModel table, recomputed when that table changes.
 */
public class TaskListLiveData6 extends ComputableLiveData<List<Task>> {
    /**
     * Passed to TaskDaoImpl.getDatabase and TaskDaoImpl.getConverter to reach the database and the
     * converter for list-like columns.
     */
    public final TaskDaoImpl dao;
    public final RoomSQLiteQuery query;
    /**
     * Stays null until the first compute(). This strong reference keeps the weakly registered
     * observer from being collected.
     */
    public InvalidationTracker.Observer tableObserver;

    /**
     * Stores its arguments only. The first query and the observer registration happen in
     * compute().
     */
    public TaskListLiveData6(TaskDaoImpl dao, Executor executor, RoomSQLiteQuery query){
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    /**
     * Called at garbage collection, and only then is the prepared query handed back with
     * release().
     */
    @Override
    public void finalize(){
        query.release();
    }

    /**
     * Runs on the executor whenever the data is invalid and observed. It returns a new list each
     * time, empty rather than null when no rows match.
     */
    @Override
    public List<Task> compute(){
        // The null check limits registration to the first run, so a recompute never adds a second
        // observer. It happens before the read, so changes after this point are seen.
        if (tableObserver == null) {
            tableObserver = new TaskListObserver5(this, "TaskModel");
            TaskDaoImpl.getDatabase(dao).getInvalidationTracker().addWeakObserver(tableObserver);
        }
        // Opened before try, so a failing query() leaves nothing to close.
        final Cursor cursor = TaskDaoImpl.getDatabase(dao).query(query);
        try {
            // Resolved once per compute(). A missing column makes getColumnIndexOrThrow throw
            // IllegalArgumentException, and the cursor is still closed.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfTaskRemindTime = cursor.getColumnIndexOrThrow("taskRemindTime");
            final int _cursorIndexOfIsWeek = cursor.getColumnIndexOrThrow("isWeek");
            final int _cursorIndexOfIsReminder = cursor.getColumnIndexOrThrow("isReminder");
            final int _cursorIndexOfIsRepeat = cursor.getColumnIndexOrThrow("isRepeat");
            final int _cursorIndexOfTaskRemindWeek = cursor.getColumnIndexOrThrow("taskRemindWeek");
            final int _cursorIndexOfTaskColorCode = cursor.getColumnIndexOrThrow("taskColorCode");
            final int _cursorIndexOfTaskTittle = cursor.getColumnIndexOrThrow("taskTittle");
            final int _cursorIndexOfTaskTextList = cursor.getColumnIndexOrThrow("taskTextList");
            final int _cursorIndexOfTaskAudioPath = cursor.getColumnIndexOrThrow("taskAudioPath");
            final int _cursorIndexOfTaskCheckBox = cursor.getColumnIndexOrThrow("checkBox");
            final int _cursorIndexOfIsTagAdded = cursor.getColumnIndexOrThrow("isTagAdded");
            final int _cursorIndexOfTaskTagName = cursor.getColumnIndexOrThrow("taskTagName");
            final int _cursorIndexOfTaskTagColor = cursor.getColumnIndexOrThrow("taskTagColor");
            final int _cursorIndexOfIsFavourite = cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfTaskTag = cursor.getColumnIndexOrThrow("taskTag");
            final int _cursorIndexOfIsHidden = cursor.getColumnIndexOrThrow("isHidden");
            final int _cursorIndexOfIsArchived = cursor.getColumnIndexOrThrow("isArchived");
            final int _cursorIndexOfIsTrash = cursor.getColumnIndexOrThrow("isTrash");
            final int _cursorIndexOfTaskTextStyle = cursor.getColumnIndexOrThrow("taskTextStyle");
            final int _cursorIndexOfTaskDisplayWeek = cursor.getColumnIndexOrThrow("taskDisplayWeek");
            // Presized to the row count. With zero rows the loop is skipped and the empty list is
            // returned.
            final List<Task> _result = new ArrayList<Task>(cursor.getCount());
            while(cursor.moveToNext()) {
                final Task _item;
                _item = new Task();
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpCreatedAt;
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                // created_at goes to setStartTime and taskRemindTime to setEndTime. Both are read
                // with getLong, so values above the int range are kept whole.
                _item.setStartTime(_tmpCreatedAt);
                final long _tmpTaskRemindTime;
                _tmpTaskRemindTime = cursor.getLong(_cursorIndexOfTaskRemindTime);
                _item.setEndTime(_tmpTaskRemindTime);
                final boolean _tmpIsWeek;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsWeek);
                // Flags are stored as integers, and any non-zero value means true: a stored 3
                // gives true, 0 gives false. Every flag in this loop uses the same test.
                _tmpIsWeek = _tmp != 0;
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
                final String _tmpTaskRemindWeek;
                _tmpTaskRemindWeek = cursor.getString(_cursorIndexOfTaskRemindWeek);
                // taskRemindWeek is what becomes the title, and taskTittle below becomes the
                // details. Columns and setters do not share names here, so go by this code when
                // changing either side.
                _item.setTitle(_tmpTaskRemindWeek);
                final int _tmpTaskColorCode;
                _tmpTaskColorCode = cursor.getInt(_cursorIndexOfTaskColorCode);
                _item.setPriority(_tmpTaskColorCode);
                final String _tmpTaskTittle;
                _tmpTaskTittle = cursor.getString(_cursorIndexOfTaskTittle);
                _item.setDetails(_tmpTaskTittle);
                final String _rawTaskTextList;
                _rawTaskTextList = cursor.getString(_cursorIndexOfTaskTextList);
                // Three text columns go through the converter fromString before they are stored:
                // taskTextList for the other list, taskAudioPath for tags and checkBox for
                // attachments.
                _item.setOtherList(TaskDaoImpl.getConverter(dao).fromString(_rawTaskTextList));
                final String _rawTaskAudioPath;
                _rawTaskAudioPath = cursor.getString(_cursorIndexOfTaskAudioPath);
                _item.setTags(TaskDaoImpl.getConverter(dao).fromString(_rawTaskAudioPath));
                final String _rawTaskCheckBox;
                _rawTaskCheckBox = cursor.getString(_cursorIndexOfTaskCheckBox);
                _item.setAttachments(TaskDaoImpl.getConverter(dao).fromString(_rawTaskCheckBox));
                final boolean _tmpIsTagAdded;
                final int _rawIsTagAdded;
                _rawIsTagAdded = cursor.getInt(_cursorIndexOfIsTagAdded);
                _tmpIsTagAdded = _rawIsTagAdded != 0;
                _item.setStarred(_tmpIsTagAdded);
                final String _tmpTaskTagName;
                _tmpTaskTagName = cursor.getString(_cursorIndexOfTaskTagName);
                // taskTagName is copied into setTone as plain text.
                _item.setTone(_tmpTaskTagName);
                final Integer _tmpTaskTagColor;
                // The only column checked with isNull. A NULL reaches setGroupId as a null
                // Integer, while a stored 4 becomes Integer 4.
                if (cursor.isNull(_cursorIndexOfTaskTagColor)) {
                    _tmpTaskTagColor = null;
                } else {
                    _tmpTaskTagColor = cursor.getInt(_cursorIndexOfTaskTagColor);
                }
                _item.setGroupId(_tmpTaskTagColor);
                final boolean _tmpIsFavourite;
                final int _rawIsFavourite;
                _rawIsFavourite = cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _rawIsFavourite != 0;
                _item.setDeleted(_tmpIsFavourite);
                final String _rawTaskTag;
                _rawTaskTag = cursor.getString(_cursorIndexOfTaskTag);
                // taskTag also goes through fromString before it is stored as labels.
                _item.setLabels(TaskDaoImpl.getConverter(dao).fromString(_rawTaskTag));
                final boolean _tmpIsHidden;
                final int _rawIsHidden;
                _rawIsHidden = cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _rawIsHidden != 0;
                _item.setHidden(_tmpIsHidden);
                final boolean _tmpIsArchived;
                final int _rawIsArchived;
                _rawIsArchived = cursor.getInt(_cursorIndexOfIsArchived);
                _tmpIsArchived = _rawIsArchived != 0;
                // isArchived sets the trashed state, and isTrash below sets the flagged state.
                _item.setTrashed(_tmpIsArchived);
                final boolean _tmpIsTrash;
                final int _rawIsTrash;
                _rawIsTrash = cursor.getInt(_cursorIndexOfIsTrash);
                _tmpIsTrash = _rawIsTrash != 0;
                _item.setFlagged(_tmpIsTrash);
                final String _tmpTaskTextStyle;
                _tmpTaskTextStyle = cursor.getString(_cursorIndexOfTaskTextStyle);
                // taskTextStyle goes to setLocation, and taskDisplayWeek goes to setNotes.
                _item.setLocation(_tmpTaskTextStyle);
                final String _tmpTaskDisplayWeek;
                _tmpTaskDisplayWeek = cursor.getString(_cursorIndexOfTaskDisplayWeek);
                _item.setNotes(_tmpTaskDisplayWeek);
                _result.add(_item);
            }
            // Returned from inside try, so finally closes the cursor after the list is complete.
            return _result;
        } finally {
            cursor.close();
        }
    }
}
