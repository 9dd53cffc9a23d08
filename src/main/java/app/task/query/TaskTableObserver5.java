package app.task.query;

import androidx.room.InvalidationTracker;


import java.util.Set;

/**
 * Invalidates the task live data when the observed tables change.
 */
public class TaskTableObserver5 extends InvalidationTracker.Observer {
    public final TaskQueryLiveData liveData;
    public TaskTableObserver5(TaskQueryLiveData liveData, String table, String... tables){
        super(table,tables);
        this.liveData = liveData;
    }

    /**
     * The changed-table set is ignored; any notification for the observed tables invalidates
     * liveData.
     */
    @Override
    public void onInvalidated(Set<String> tables){
        liveData.invalidate();
    }
}
