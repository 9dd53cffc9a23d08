package app.task.query;

import b.x.e_2.b_2;

import java.util.Set;

public class NoteListObserverThree extends b_2 {
    public final NoteListLiveData7 liveData;

    public NoteListObserverThree(NoteListLiveData7 liveData, String name, String... tableNames) {
        super(name, tableNames);
        this.liveData = liveData;

    }


    /**
     * Every notification invalidates the list, whichever tables are named.
     */
    @Override
    public void c(Set<String> tables) {
        this.liveData.invalidate();
    }
}
