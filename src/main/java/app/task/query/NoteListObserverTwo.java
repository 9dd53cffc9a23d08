/*
 * Connects Room's invalidation tracker to a NoteListLiveDataThree: whenever a watched table
 * changes, onInvalidated calls invalidate on it, ignoring the table set, so the list recomputes.
 */
package app.task.query;

import androidx.room.InvalidationTracker;


import java.util.Set;

public class NoteListObserverTwo extends InvalidationTracker.Observer {
    public final NoteListLiveDataThree liveData;

    public NoteListObserverTwo(NoteListLiveDataThree liveData, String name, String... tableNames) {
        super(name, tableNames);
        this.liveData = liveData;

    }


    @Override
    public void onInvalidated(Set<String> tables) {
        this.liveData.invalidate();
    }
}
