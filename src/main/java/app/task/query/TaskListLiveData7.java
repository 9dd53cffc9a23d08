/*
 * Keeps a list of Task objects current for one prepared Room query. On the first compute() on the
 * given executor, it registers TaskTableObserver6 on the TaskModel table. Each run then copies
 * every cursor row into a new Task, turning four string columns into values through the DAO's
 * converter. The cursor is closed in a finally block, and the shared query is released only in
 * finalize().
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

public class TaskListLiveData7 extends ComputableLiveData<List<Task>> {
    /**
     * The same prepared statement serves every compute(), so it stays valid until finalize().
     */
    final RoomSQLiteQuery query;

    final TaskDaoImpl taskDaoImpl;

    /**
     * Null before the first compute(). It is held strongly here because the tracker keeps only a
     * weak reference to it.
     */
    InvalidationTracker.Observer observer;

    public TaskListLiveData7(TaskDaoImpl taskDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.taskDaoImpl = taskDaoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Gives the query back to Room's pool once this object is collected, after which it can no
        // longer recompute.
        this.query.release();
    }

    @Override
    public List<Task> compute() {
        boolean z;
        // Register once so that changes to the table recompute this list.
        if (this.observer == null) {
            this.observer = new TaskTableObserver6(this, "TaskModel");
            // A weak registration needs no explicit removal; the tracker drops the entry once the
            // observer is collected.
            TaskDaoImpl.getDatabase(this.taskDaoImpl).getInvalidationTracker().addWeakObserver(this.observer);
        }
        // Opened after the observer is registered, so later table writes trigger another run.
        Cursor _cursor = TaskDaoImpl.getDatabase(this.taskDaoImpl).query(this.query);
        try {
            // Each name is resolved once per run. A missing column throws IllegalArgumentException
            // from getColumnIndexOrThrow before any Task is built.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            int _cursorIndexOfTaskRemindTime = _cursor.getColumnIndexOrThrow("taskRemindTime");
            int _cursorIndexOfIsWeek = _cursor.getColumnIndexOrThrow("isWeek");
            int _cursorIndexOfIsReminder = _cursor.getColumnIndexOrThrow("isReminder");
            int _cursorIndexOfIsRepeat = _cursor.getColumnIndexOrThrow("isRepeat");
            int _cursorIndexOfTaskRemindWeek = _cursor.getColumnIndexOrThrow("taskRemindWeek");
            int _cursorIndexOfTaskColorCode = _cursor.getColumnIndexOrThrow("taskColorCode");
            int _cursorIndexOfTaskTittle = _cursor.getColumnIndexOrThrow("taskTittle");
            int _cursorIndexOfTaskTextList = _cursor.getColumnIndexOrThrow("taskTextList");
            int _cursorIndexOfTaskAudioPath = _cursor.getColumnIndexOrThrow("taskAudioPath");
            int _cursorIndexOfCheckBox = _cursor.getColumnIndexOrThrow("checkBox");
            int _cursorIndexOfIsTagAdded = _cursor.getColumnIndexOrThrow("isTagAdded");
            int _cursorIndexOfTaskTagName = _cursor.getColumnIndexOrThrow("taskTagName");
            int _cursorIndexOfTaskTagColor = _cursor.getColumnIndexOrThrow("taskTagColor");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
            int _cursorIndexOfTaskTag = _cursor.getColumnIndexOrThrow("taskTag");
            int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
            int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("isArchived");
            int _cursorIndexOfIsTrash = _cursor.getColumnIndexOrThrow("isTrash");
            int _cursorIndexOfTaskTextStyle = _cursor.getColumnIndexOrThrow("taskTextStyle");
            int _cursorIndexOfTaskDisplayWeek = _cursor.getColumnIndexOrThrow("taskDisplayWeek");
            // Presized from the row count; an empty cursor returns an empty list.
            ArrayList<Task> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Task _item = new Task();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // created_at and taskRemindTime are read as longs into the start and end times.
                _item.setStartTime(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setEndTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                // Declared inside the loop, so each row starts from false and a flag cannot carry
                // over from the previous row.
                boolean z2 = false;
                // A non-zero integer means true: 0 gives false, and 1 or 7 gives true.
                _item.setSynced(_cursor.getInt(_cursorIndexOfIsWeek) != 0);
                _item.setArchived(_cursor.getInt(_cursorIndexOfIsReminder) != 0);
                _item.setLocked(_cursor.getInt(_cursorIndexOfIsRepeat) != 0);
                _item.setTitle(_cursor.getString(_cursorIndexOfTaskRemindWeek));
                _item.setPriority(_cursor.getInt(_cursorIndexOfTaskColorCode));
                _item.setDetails(_cursor.getString(_cursorIndexOfTaskTittle));
                String _tmp = _cursor.getString(_cursorIndexOfTaskTextList);
                // taskTextList, taskAudioPath, checkBox and taskTag are all decoded from their
                // stored strings by the same DAO converter.
                _item.setOtherList(TaskDaoImpl.getConverter(this.taskDaoImpl).fromString(_tmp));
                String _tmp2 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                _item.setTags(TaskDaoImpl.getConverter(this.taskDaoImpl).fromString(_tmp2));
                String _tmp3 = _cursor.getString(_cursorIndexOfCheckBox);
                _item.setAttachments(TaskDaoImpl.getConverter(this.taskDaoImpl).fromString(_tmp3));
                // A non-zero isTagAdded sets z to true; otherwise z is set back to false for this
                // row.
                if (_cursor.getInt(_cursorIndexOfIsTagAdded) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                _item.setStarred(z);
                _item.setTone(_cursor.getString(_cursorIndexOfTaskTagName));
                // isNull is tested first so that a NULL column gives a null Integer rather than a
                // number.
                _item.setGroupId(_cursor.isNull(_cursorIndexOfTaskTagColor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTaskTagColor)));
                // Only sets z2 when the flag is non-zero; otherwise z2 keeps its per-row false.
                if (_cursor.getInt(_cursorIndexOfIsFavourite) != 0) {
                    z2 = true;
                }
                _item.setDeleted(z2);
                String _tmp4 = _cursor.getString(_cursorIndexOfTaskTag);
                _item.setLabels(TaskDaoImpl.getConverter(this.taskDaoImpl).fromString(_tmp4));
                _item.setHidden(_cursor.getInt(_cursorIndexOfIsHidden) != 0);
                _item.setTrashed(_cursor.getInt(_cursorIndexOfIsArchived) != 0);
                _item.setFlagged(_cursor.getInt(_cursorIndexOfIsTrash) != 0);
                _item.setLocation(_cursor.getString(_cursorIndexOfTaskTextStyle));
                _item.setNotes(_cursor.getString(_cursorIndexOfTaskDisplayWeek));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor whether the loop returns normally or throws.
            _cursor.close();
        }
    }
}
