package app.task.query;

import java.util.Set;

/**
 * Invalidates the tag list on any reported change; which tables are in the set does not matter.
 */
public class TagTableObserver2 extends b.x.e_2.b_2 {
    final TagListLiveData2 tagListLiveData;

    public TagTableObserver2(TagListLiveData2 tagListLiveData, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.tagListLiveData = tagListLiveData;
    }

    @Override
    public void c(Set<String> set) {
        this.tagListLiveData.invalidate();
    }
}
