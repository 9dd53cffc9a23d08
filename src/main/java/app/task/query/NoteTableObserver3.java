package app.task.query;

import java.util.Set;

public class NoteTableObserver3 extends b.x.e_2.b_2 {
    final NoteListLiveDataAlt2 noteListLiveDataAlt;

    public NoteTableObserver3(NoteListLiveDataAlt2 noteListLiveDataAlt, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.noteListLiveDataAlt = noteListLiveDataAlt;
    }

    /**
     * Invalidates the note list it was built for on any reported change, without reading the set.
     */
    @Override
    public void c(Set<String> set) {
        this.noteListLiveDataAlt.invalidate();
    }
}
