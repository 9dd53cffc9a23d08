/*
 * Connects table changes to NoteListLiveData3: when the tracker reports a change to a watched
 * table, onInvalidated invalidates that live data so it recomputes.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class NoteListObserver extends InvalidationTracker.Observer {
    public final NoteListLiveData3 liveData;


    public NoteListObserver(NoteListLiveData3 liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }

}
