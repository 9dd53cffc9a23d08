package app.task.query;

import b.x.e_2.b_2;

import java.util.Set;

public class NoteListObserverTwo extends b_2 {
    public final NoteListLiveDataThree liveData;

    public NoteListObserverTwo(NoteListLiveDataThree liveData, String name, String... tableNames) {
        super(name, tableNames);
        this.liveData = liveData;

    }


    /**
     * Which tables changed is not inspected. Every notification triggers a rerun.
     */
    @Override
    public void c(Set<String> tables) {
        this.liveData.invalidate();
    }
}
