/*
 * Writes one Tag back to its TagModel row. It binds the fields in the same column order that
 * TagListLiveData reads them and uses the id both as a SET value and as the WHERE key.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Tag;

public class
TagUpdateAdapter extends EntityDeletionOrUpdateAdapter<Tag>
{
    public final NoteDaoImpl daoImpl;

    public TagUpdateAdapter(final NoteDaoImpl daoImpl, final RoomDatabase database) {
        super(database);

        this.daoImpl = daoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `TagModel` SET `id` = ?,`created_at` = ?,`tagName` = ?,`tagColor` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Tag entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedTime());
        // A null name or description is bound as SQL NULL instead of being passed to bindString.
        if (entity.getTagName() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, entity.getTagName());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, entity.getDescription());
        }
        statement.bindLong(5, entity.getId());
    }
}
