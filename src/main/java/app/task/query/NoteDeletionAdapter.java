package app.task.query;

import app.model.Note;

// Deletes a note row by its id
public class NoteDeletionAdapter extends b.x.b_2<Note> {

    public NoteDeletionAdapter(NoteDaoImpl noteDaoImpl, b.x.g_2 database) {
        super(database);
        this.noteDaoImpl = noteDaoImpl;
    }

    public final NoteDaoImpl noteDaoImpl;

    @Override
    public String _u() {
        return "DELETE FROM `NoteModel` WHERE `id` = ?";
    }

    @Override
    public void a(b.z.a.f_2 stmt, Note value) {
        // Only the id is bound, so every other field of the note is ignored. An id with no
        // matching row deletes nothing.
        stmt.bindLong(1, value.getId());
    }
}
