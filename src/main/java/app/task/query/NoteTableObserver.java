/*
 * Forwards each change to the watched tables to its note list: onInvalidated ignores which tables
 * changed and calls invalidate, so the whole query runs again.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class NoteTableObserver extends InvalidationTracker.Observer
{
    public final NoteListLiveData liveData;

    public NoteTableObserver(final NoteListLiveData liveData, final String s, final String... array) {
        super(s, array);

        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(final Set<String> set) {
        this.liveData.invalidate();
    }
}
