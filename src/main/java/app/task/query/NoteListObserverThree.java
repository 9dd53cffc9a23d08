/*
 * Forwards invalidation events to a NoteListLiveData7 by calling its invalidate method, whichever
 * watched tables appear in the set; the name argument becomes the first watched table.
 */
package app.task.query;

import androidx.room.InvalidationTracker;


import java.util.Set;

public class NoteListObserverThree extends InvalidationTracker.Observer {
    public final NoteListLiveData7 liveData;

    public NoteListObserverThree(NoteListLiveData7 liveData, String name, String... tableNames) {
        super(name, tableNames);
        this.liveData = liveData;

    }


    @Override
    public void onInvalidated(Set<String> tables) {
        this.liveData.invalidate();
    }
}
