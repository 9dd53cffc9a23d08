/*
 * Calls invalidate on its NoteListLiveData2 owner whenever any table named at construction is
 * invalidated, disregarding which tables appear in the set it receives.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class TaskListObserver6 extends InvalidationTracker.Observer {
    public final NoteListLiveData2 owner;

    public TaskListObserver6(NoteListLiveData2 owner, String firstTable,
                             String... otherTable) {
        super(firstTable, otherTable);
        this.owner = owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        owner.invalidate();
    }
}
