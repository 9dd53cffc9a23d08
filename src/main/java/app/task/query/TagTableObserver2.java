/*
 * Passes Room invalidation events for the watched tables to TagListLiveData2 by calling
 * invalidate(), ignoring which tables are named in the set.
 */
package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class TagTableObserver2 extends InvalidationTracker.Observer {
    final TagListLiveData2 tagListLiveData;

    public TagTableObserver2(TagListLiveData2 tagListLiveData, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.tagListLiveData = tagListLiveData;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        this.tagListLiveData.invalidate();
    }
}
