/*
 * Listens to Room's invalidation tracker for the tables passed to the constructor; any change
 * calls invalidate() on the held NoteListLiveData5, whatever the reported table set holds.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class ListTableObserver extends InvalidationTracker.Observer {
    final NoteListLiveData5 noteListLiveData;

    public ListTableObserver(NoteListLiveData5 noteListLiveData, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.noteListLiveData = noteListLiveData;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        this.noteListLiveData.invalidate();
    }
}
