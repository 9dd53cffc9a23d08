/*
 * Connects Room's invalidation tracker to NoteListLiveDataAlt2: a change to any watched table
 * calls invalidate() without looking at the table set, so compute() can run again.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class NoteTableObserver3 extends InvalidationTracker.Observer {
    final NoteListLiveDataAlt2 noteListLiveDataAlt;

    public NoteTableObserver3(NoteListLiveDataAlt2 noteListLiveDataAlt, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.noteListLiveDataAlt = noteListLiveDataAlt;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        this.noteListLiveDataAlt.invalidate();
    }
}
