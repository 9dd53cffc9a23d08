/*
 * Updates a TagModel row from a Tag. bind fills the four SET values from the entity and then the
 * WHERE id, so the row that changes is the one whose id the entity carries.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Tag;

public class TagUpdateAdapter2 extends EntityDeletionOrUpdateAdapter<Tag> {
    public final TaskDaoImpl taskDatabase;

    public TagUpdateAdapter2(TaskDaoImpl taskDatabase, RoomDatabase database) {
        super(database);
        this.taskDatabase = taskDatabase;
    }

    @Override
    public String createQuery() {
        // OR ABORT aborts the statement on a constraint conflict.
        return "UPDATE OR ABORT `TagModel` SET `id` = ?,`created_at` = ?,`tagName` = ?,`tagColor` = ? WHERE `id` = ?";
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
        // The fifth placeholder is the WHERE id. The same id is also the first SET value, so the
        // key itself stays unchanged.
        statement.bindLong(5, (long) entity.getId());
    }
}
