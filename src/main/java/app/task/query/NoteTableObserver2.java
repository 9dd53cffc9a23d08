package app.task.query;

import androidx.room.InvalidationTracker;


import java.util.Set;

/**
 * Invalidates the note live data when the observed tables change.
 */
public class NoteTableObserver2 extends InvalidationTracker.Observer {
    public final NoteQueryLiveData liveData;
    public NoteTableObserver2(NoteQueryLiveData liveData, String table, String... tables){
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
