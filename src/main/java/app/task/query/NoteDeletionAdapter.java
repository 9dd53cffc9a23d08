/*
 * Supplies Room with the DELETE statement for NoteModel and fills its single placeholder from a
 * note's id, so the id alone decides which row is removed.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Note;

// Deletes a note row by its id
public class NoteDeletionAdapter extends EntityDeletionOrUpdateAdapter<Note> {

    public NoteDeletionAdapter(NoteDaoImpl noteDaoImpl, RoomDatabase database) {
        super(database);
        this.noteDaoImpl = noteDaoImpl;
    }

    public final NoteDaoImpl noteDaoImpl;

    @Override
    public String createQuery() {
        return "DELETE FROM `NoteModel` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Note value) {
        // Parameter indexes start at 1; a note whose id matches no row deletes nothing.
        stmt.bindLong(1, value.getId());
    }
}
