/*
 * Loads the rows of a Room query into a list of Task objects and refreshes that list when the
 * "TaskModel" table changes. ComputableLiveData runs compute on the executor passed in. On the
 * first compute, a TaskListObserver3 is created for this instance and registered weakly with the
 * database's invalidation tracker. Its onInvalidated calls invalidate, which lets
 * ComputableLiveData run compute again while observed. Every run queries the database reached
 * through taskDao and turns each row into a new Task.
 */
package app.task.query;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.model.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskListLiveData32 extends ComputableLiveData<List<Task>> {

    /**
     * Reused by every compute and released only in finalize; release returns it to Room's shared
     * query pool, so it is valid here only as long as this instance is.
     */
    public final RoomSQLiteQuery query;
    public final TaskDaoImpl taskDao;
    /**
     * Stays null until the first compute. Because the tracker holds it only weakly, this field is
     * the strong reference that keeps the observer registered while this instance lives.
     */
    public InvalidationTracker.Observer observer;

    public TaskListLiveData32(TaskDaoImpl taskDao,
                              Executor executor,
                              RoomSQLiteQuery query) {
        super(executor);
        this.taskDao = taskDao;
        this.query = query;
    }

    /**
     * Releases the query once this instance is garbage-collected; nothing else in this class
     * releases it.
     */
    @Override
    public void finalize() {
        query.release();
    }

    /**
     * Registration comes before the query, so changes made after it still cause a recompute; the
     * null check means it runs once per instance.
     */
    @Override
    public List<Task> compute() {
        if (observer == null) {
            observer = new TaskListObserver3(this, "TaskModel");
            TaskDaoImpl.getDatabase(taskDao).getInvalidationTracker().addWeakObserver(observer);
        }
        // Closed in the finally block, so a throwing column lookup or converter call still
        // releases the cursor.
        final Cursor cursor = TaskDaoImpl.getDatabase(taskDao).query(query);
        //noinspection TryFinallyCanBeTryWithResources
        try {
            // Column positions are resolved by name once per compute and used for every row; the
            // pairing is as written, for instance "created_at" feeds setStartTime. A column
            // missing from the query makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStartTime = cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfEndTime = cursor.getColumnIndexOrThrow("taskRemindTime");
            final int _cursorIndexOfSynced = cursor.getColumnIndexOrThrow("isWeek");
            final int _cursorIndexOfArchived = cursor.getColumnIndexOrThrow("isReminder");
            final int _cursorIndexOfLocked = cursor.getColumnIndexOrThrow("isRepeat");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("taskRemindWeek");
            final int _cursorIndexOfPriority = cursor.getColumnIndexOrThrow("taskColorCode");
            final int _cursorIndexOfDetails = cursor.getColumnIndexOrThrow("taskTittle");
            final int _cursorIndexOfOtherList = cursor.getColumnIndexOrThrow("taskTextList");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("taskAudioPath");
            final int _cursorIndexOfAttachments = cursor.getColumnIndexOrThrow("checkBox");
            final int _cursorIndexOfStarred = cursor.getColumnIndexOrThrow("isTagAdded");
            final int _cursorIndexOfTone = cursor.getColumnIndexOrThrow("taskTagName");
            final int _cursorIndexOfGroupId = cursor.getColumnIndexOrThrow("taskTagColor");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isFavourite");
            final int _cursorIndexOfLabels = cursor.getColumnIndexOrThrow("taskTag");
            final int _cursorIndexOfHidden = cursor.getColumnIndexOrThrow("isHidden");
            final int _cursorIndexOfTrashed = cursor.getColumnIndexOrThrow("isArchived");
            final int _cursorIndexOfFlagged = cursor.getColumnIndexOrThrow("isTrash");
            final int _cursorIndexOfLocation = cursor.getColumnIndexOrThrow("taskTextStyle");
            final int _cursorIndexOfNotes = cursor.getColumnIndexOrThrow("taskDisplayWeek");
            // Sized to the row count; an empty result skips the loop and returns an empty list.
            final List<Task> _result = new ArrayList<Task>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Task _item;
                _item = new Task();
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmp;
                _tmp = cursor.getLong(_cursorIndexOfStartTime);
                _item.setStartTime(_tmp);
                final long _tmp_1;
                _tmp_1 = cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmp_1);
                final boolean _tmp_2;
                // Integer flags compare against zero: a stored 0 gives false, while 1, 3 or -1 all
                // give true.
                _tmp_2 = cursor.getInt(_cursorIndexOfSynced) != 0;
                _item.setSynced(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfArchived) != 0;
                _item.setArchived(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfLocked) != 0;
                _item.setLocked(_tmp_4);
                final String _tmpTitle;
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final int _tmpPriority;
                _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final String _tmpDetails;
                _tmpDetails = cursor.getString(_cursorIndexOfDetails);
                _item.setDetails(_tmpDetails);
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfOtherList);
                // Text from four columns goes through the converter obtained from taskDao, fetched
                // again for each column of each row.
                _item.setOtherList(TaskDaoImpl.getConverter(taskDao).fromString(_tmp_5));
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfTags);
                _item.setTags(TaskDaoImpl.getConverter(taskDao).fromString(_tmp_6));
                final String _tmp_7;
                _tmp_7 = cursor.getString(_cursorIndexOfAttachments);
                _item.setAttachments(TaskDaoImpl.getConverter(taskDao).fromString(_tmp_7));
                final boolean _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfStarred) != 0;
                _item.setStarred(_tmp_8);
                final String _tmpTone;
                _tmpTone = cursor.getString(_cursorIndexOfTone);
                _item.setTone(_tmpTone);
                final Integer _tmpGroupId;
                // This is the only null-checked column: NULL gives a null groupId, and a stored 7
                // gives Integer 7; other numeric columns are read unchecked.
                if (cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = cursor.getInt(_cursorIndexOfGroupId);
                }
                _item.setGroupId(_tmpGroupId);
                final boolean _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfDeleted) != 0;
                _item.setDeleted(_tmp_9);
                final String _tmp_10;
                _tmp_10 = cursor.getString(_cursorIndexOfLabels);
                _item.setLabels(TaskDaoImpl.getConverter(taskDao).fromString(_tmp_10));
                final boolean _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfHidden) != 0;
                _item.setHidden(_tmp_11);
                final boolean _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfTrashed) != 0;
                _item.setTrashed(_tmp_12);
                final boolean _tmp_13;
                _tmp_13 = cursor.getInt(_cursorIndexOfFlagged) != 0;
                _item.setFlagged(_tmp_13);
                final String _tmpLocation;
                _tmpLocation = cursor.getString(_cursorIndexOfLocation);
                _item.setLocation(_tmpLocation);
                final String _tmpNotes;
                _tmpNotes = cursor.getString(_cursorIndexOfNotes);
                _item.setNotes(_tmpNotes);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
