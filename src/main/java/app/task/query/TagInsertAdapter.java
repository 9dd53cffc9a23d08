/*
 * Inserts a Tag into TagModel. bind fills the four placeholders in the order the INSERT lists its
 * columns, and binds NULL when the tag name or description is null.
 */
package app.task.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Tag;

public class TagInsertAdapter extends EntityInsertionAdapter<Tag> {
    public final TaskDaoImpl taskDatabase;

    public TagInsertAdapter(TaskDaoImpl taskDatabase, RoomDatabase database) {
        super(database);
        this.taskDatabase = taskDatabase;
    }

    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a tag with id 0 is inserted without an
        // explicit id value. OR ABORT makes a constraint conflict abort the statement.
        return "INSERT OR ABORT INTO `TagModel`(`id`,`created_at`,`tagName`,`tagColor`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Tag entity) {
        statement.bindLong(1, (long) entity.getId());
        statement.bindLong(2, entity.getCreatedTime());
        if (entity.getTagName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTagName());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getDescription());
        }
    }
}
