/*
 * Relays each invalidation Room reports for the tables named at construction to a
 * TaskListLiveData3, calling its invalidate so it recomputes.
 */
package app.task.query;

import androidx.room.InvalidationTracker;


import java.util.Set;

public class TaskTableObserver2 extends InvalidationTracker.Observer {
    public final TaskListLiveData3 liveData;
    public TaskTableObserver2(TaskListLiveData3 liveData, String str, String... strArr) {
        super(str, strArr);
        this.liveData = liveData;

    }

    @Override
    public void onInvalidated(Set<String> set) {
        liveData.invalidate();
    }
}
