/*
 * Calls invalidate on its tag list whenever a watched table changes, without checking which tables
 * are named, so the list is queried again.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class TagTableObserver extends InvalidationTracker.Observer
{
    public final TagListLiveData liveData;

    public TagTableObserver(final TagListLiveData liveData, final String s, final String... array) {
        super(s, array);

        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(final Set<String> set) {
        liveData.invalidate();
    }
}
