package app.task.query;

import b.x.e_2.b_2;

import java.util.Set;

public class NoteListObserver2 extends b_2 {
    public final NoteListLiveDataTwo liveData;

    public NoteListObserver2(NoteListLiveDataTwo liveData, String name, String... tableNames) {
        super(name, tableNames);
        this.liveData = liveData;

    }


    /**
     * The changed table names are ignored. Any notification makes the list run its query again.
     */
    @Override
    public void c(Set<String> tables) {
        this.liveData.invalidate();
    }
}
