package app.task.query;

import b.x.e_2.b_2;

import java.util.Set;

/**
 * Every call to c invalidates liveData, whatever table names arrive.
 */
public class TaskTableObserver4 extends b_2 {
    public final TaskListLiveData5 liveData;
    public TaskTableObserver4(TaskListLiveData5 liveData, String str, String... strArr) {
        super(str, strArr);
        this.liveData = liveData;

    }

    @Override
    public void c(Set<String> set) {
        liveData.invalidate();
    }
}
