/*
 * Deletes a Tag row by id. Only the id is bound into the single placeholder, so the entity's other
 * fields have no effect, and an id with no matching row deletes nothing.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Tag;

public class TagDeleteAdapter extends EntityDeletionOrUpdateAdapter<Tag>
{
    public final NoteDaoImpl daoImpl;

    public TagDeleteAdapter(final NoteDaoImpl daoImpl, final RoomDatabase database) {
        super(database);

        this.daoImpl = daoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `TagModel` WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Tag entity) {
        statement.bindLong(1, entity.getId());
    }
}
