/*
 * Relays Room table-change notifications to a NoteListLiveDataTwo: onInvalidated ignores which
 * tables changed and simply invalidates that live data so it recomputes.
 */
package app.task.query;

import androidx.room.InvalidationTracker;


import java.util.Set;

public class NoteListObserver2 extends InvalidationTracker.Observer {
    public final NoteListLiveDataTwo liveData;

    public NoteListObserver2(NoteListLiveDataTwo liveData, String name, String... tableNames) {
        super(name, tableNames);
        this.liveData = liveData;

    }


    @Override
    public void onInvalidated(Set<String> tables) {
        this.liveData.invalidate();
    }
}
