/*
 * Lets Room insert Tag objects into TagModel, with the statement aborted on a constraint conflict.
 */
package app.task.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Tag;

// Binds a Tag to the TagModel insert statement
public class TagInsertionAdapter extends EntityInsertionAdapter<Tag> {

    public TagInsertionAdapter(NoteDaoImpl noteDaoImpl, RoomDatabase database) {
        super(database);
        this.noteDaoImpl = noteDaoImpl;
    }

    public final NoteDaoImpl noteDaoImpl;

    @Override
    public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, while any other id is inserted as given.
        return "INSERT OR ABORT INTO `TagModel`(`id`,`created_at`,`tagName`,`tagColor`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedTime());
        // A null name or description is bound as SQL NULL, because bindString does not accept
        // null.
        if (value.getTagName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTagName());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDescription());
        }
    }
}
