/*
 * Deletes one TaskModel row for a Task. Room's deletion adapter prepares the statement from
 * createQuery, and bind fills its only placeholder with the entity's id.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Task;

public class TaskDeleteAdapter extends EntityDeletionOrUpdateAdapter<Task> {
    public final TaskDaoImpl taskDatabase;

    public TaskDeleteAdapter(TaskDaoImpl taskDatabase, RoomDatabase database) {
        super(database);
        this.taskDatabase = taskDatabase;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `TaskModel` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Task entity) {
        statement.bindLong(1, (long) entity.getId());
    }
}
