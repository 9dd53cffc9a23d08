/*
 * Connects table changes to NoteListLiveData4: when the invalidation tracker reports a change to a
 * watched table, onInvalidated calls invalidate on that live data.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class TagListObserver extends InvalidationTracker.Observer {
    public final NoteListLiveData4 liveData;


    public TagListObserver(NoteListLiveData4 liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }

}
