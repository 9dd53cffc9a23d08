package app.task.query;

import java.util.Set;

public class ListTableObserver extends b.x.e_2.b_2 {
    final NoteListLiveData5 noteListLiveData;

    public ListTableObserver(NoteListLiveData5 noteListLiveData, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.noteListLiveData = noteListLiveData;
    }

    /**
     * Invalidates the note list it holds on any reported change; the set of table names is not
     * read.
     */
    @Override
    public void c(Set<String> set) {
        this.noteListLiveData.invalidate();
    }
}
