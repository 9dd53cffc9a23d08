package app.task.query;

import b.x.e_2.b_2;

import java.util.Set;

/**
 * Invalidates the note live data when the observed tables change.
 */
public class NoteTableObserver2 extends b_2 {
    public final NoteQueryLiveData liveData;
    public NoteTableObserver2(NoteQueryLiveData liveData, String table, String... tables){
        super(table,tables);
        this.liveData = liveData;
    }

    /**
     * The changed-table set is ignored; any notification for the observed tables invalidates
     * liveData.
     */
    @Override
    public void c(Set<String> tables){
        liveData.invalidate();
    }
}
