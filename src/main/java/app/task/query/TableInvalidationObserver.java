package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

// Invalidates the owning live data whenever one of the observed tables changes.
public class TableInvalidationObserver extends InvalidationTracker.Observer {
    public final TaskListLiveData liveData;

    public TableInvalidationObserver(TaskListLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;

    }

    @Override
    public void onInvalidated(Set<String> tables) {
        // Any change to any observed table calls invalidate; which tables changed is ignored.
        liveData.invalidate();
    }
}
