/*
 * Builds a list of Task objects from a prepared Room query and rebuilds it whenever the TaskModel
 * table changes. The first compute registers a TaskTableObserver3; its onInvalidated calls
 * invalidate on this instance, after which ComputableLiveData runs compute again on the supplied
 * executor. Each run maps a new cursor into a new list, and finalize releases the query.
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

public class TaskListLiveData4 extends ComputableLiveData<List<Task>> {


    public final RoomSQLiteQuery query;
    /**
     * The invalidation tracker keeps only a weak reference to this observer, so this field must
     * hold it or notifications would stop once it is collected. Null until the first compute.
     */
    public InvalidationTracker.Observer observer;
    public final TaskDaoImpl taskDao;

    /**
     * Since compute binds nothing, the query must already carry its bound arguments.
     */
    public TaskListLiveData4(TaskDaoImpl taskDao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.taskDao = taskDao;
        this.query = query;
    }

    /**
     * Gives the query back to Room's statement pool when this object is garbage-collected.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public List<Task> compute() {
        if (observer == null) {
            // Watch the TaskModel table so the list is recomputed when it changes
            observer = new TaskTableObserver3(this
                    , "TaskModel");
            // Guarded by the null check, so the observer is registered once and reused on later
            // runs.
            TaskDaoImpl.getDatabase(taskDao).getInvalidationTracker().addWeakObserver(observer);
        }

        List<Task> chatList;
        // Every run queries afresh, so the list reflects any rows changed since the last run.
        Cursor cursor = TaskDaoImpl.getDatabase(taskDao).query(query);

        try {
            // Columns are matched by name rather than position; if one is missing,
            // getColumnIndexOrThrow throws before any Task is built.
            int id = cursor.getColumnIndexOrThrow("id");
            int startTime = cursor.getColumnIndexOrThrow("created_at");
            int endTime = cursor.getColumnIndexOrThrow("taskRemindTime");
            int isSynced = cursor.getColumnIndexOrThrow("isWeek");
            int isArchived = cursor.getColumnIndexOrThrow("isReminder");
            int isLocked = cursor.getColumnIndexOrThrow("isRepeat");
            int title = cursor.getColumnIndexOrThrow("taskRemindWeek");
            int priority = cursor.getColumnIndexOrThrow("taskColorCode");
            int details = cursor.getColumnIndexOrThrow("taskTittle");
            int otherList = cursor.getColumnIndexOrThrow("taskTextList");
            int tags = cursor.getColumnIndexOrThrow("taskAudioPath");
            int attachments = cursor.getColumnIndexOrThrow("checkBox");
            int isStarred = cursor.getColumnIndexOrThrow("isTagAdded");
            int tone = cursor.getColumnIndexOrThrow("taskTagName");
            int groupId = cursor.getColumnIndexOrThrow("taskTagColor");
            int isDeleted = cursor.getColumnIndexOrThrow("isFavourite");
            int labels = cursor.getColumnIndexOrThrow("taskTag");
            int isHidden = cursor.getColumnIndexOrThrow("isHidden");
            int isTrashed = cursor.getColumnIndexOrThrow("isArchived");
            int isFlagged = cursor.getColumnIndexOrThrow("isTrash");
            int location = cursor.getColumnIndexOrThrow("taskTextStyle");
            int notes = cursor.getColumnIndexOrThrow("taskDisplayWeek");
            // Presized to the number of rows; zero rows return an empty list, not null.
            chatList = new ArrayList<>(cursor.getCount());


            while (cursor.moveToNext()) {
                Task item = new Task();
                item.setId(cursor.getInt(id));
                item.setStartTime(cursor.getLong(startTime));
                item.setEndTime(cursor.getLong(endTime));
                // A flag is true for any nonzero integer, so 0 gives false and 1 or 2 both give
                // true.
                item.setSynced(cursor.getInt(isSynced) != 0);
                item.setArchived(cursor.getInt(isArchived) != 0);
                item.setLocked(cursor.getInt(isLocked) != 0);
                item.setTitle(cursor.getString(title));
                item.setPriority(cursor.getInt(priority));
                item.setDetails(cursor.getString(details));
                String otherListTemp = cursor.getString(otherList);
                // The converter from the DAO decodes the stored text into a list; tags,
                // attachments and labels below are decoded the same way.
                item.setOtherList(TaskDaoImpl.getConverter(taskDao).fromString( otherListTemp));
                String tagsTemp = cursor.getString(tags);
                item.setTags(TaskDaoImpl.getConverter(taskDao).fromString( tagsTemp));
                String attachmentsTemp = cursor.getString(attachments);
                item.setAttachments(TaskDaoImpl.getConverter(taskDao).fromString( attachmentsTemp));
                item.setStarred(cursor.getInt(isStarred) != 0);
                item.setTone(cursor.getString(tone));
                // Tested for NULL first so a missing value is kept as a null Integer instead of
                // being read with getInt.
                item.setGroupId(cursor.isNull(groupId) ? null : Integer.valueOf(cursor.getInt(groupId)));
                item.setDeleted(cursor.getInt(isDeleted) != 0);
                String labelsTemp = cursor.getString(labels);
                item.setLabels(TaskDaoImpl.getConverter(taskDao).fromString( labelsTemp));
                item.setHidden(cursor.getInt(isHidden) != 0);
                item.setTrashed(cursor.getInt(isTrashed) != 0);
                item.setFlagged(cursor.getInt(isFlagged) != 0);
                item.setLocation(cursor.getString(location));
                item.setNotes(cursor.getString(notes));
                chatList.add(item);
            }
        } finally {
            // In finally so the cursor is closed whether mapping completes or throws.
            cursor.close();
        }
        return chatList;
    }
}
