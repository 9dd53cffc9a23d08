/*
 * Connects table changes to NoteListLiveDataAlt: when the tracker reports a change to a watched
 * table, onInvalidated invalidates that live data so it builds a new list.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class NoteListObserverAlt extends InvalidationTracker.Observer {
    public final NoteListLiveDataAlt liveData;


    public NoteListObserverAlt(NoteListLiveDataAlt liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }

}
