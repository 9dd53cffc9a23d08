/*
 * Deletes one TagModel row for a Tag. Room's deletion adapter prepares the statement from
 * createQuery, and bind fills its single placeholder with the entity's id.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Tag;

public class TagDeleteAdapter2 extends EntityDeletionOrUpdateAdapter<Tag> {
    public final TaskDaoImpl taskDatabase;

    public TagDeleteAdapter2(TaskDaoImpl taskDatabase, RoomDatabase database) {
        super(database);
        this.taskDatabase = taskDatabase;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `TagModel` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Tag entity) {
        statement.bindLong(1, (long) entity.getId());
    }
}
