/*
 * Sends Room invalidation events for the watched tables to TaskListLiveData7 by calling
 * invalidate(), whatever the changed-table set contains.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class TaskTableObserver6 extends InvalidationTracker.Observer {
    final TaskListLiveData7 taskListLiveData;

    public TaskTableObserver6(TaskListLiveData7 taskListLiveData, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.taskListLiveData = taskListLiveData;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        this.taskListLiveData.invalidate();
    }
}
