/*
 * Inserts a Task into TaskModel. bind writes the entity's fields into the 22 placeholders in the
 * order the INSERT lists its columns, so a position change in createQuery needs the same change
 * here. Booleans become 0 or 1, and absent strings and an absent group id become NULL. List fields
 * are joined into strings by the converter that TaskDaoImpl exposes.
 */
package app.task.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Task;

public class TaskInsertAdapter extends EntityInsertionAdapter<Task> {
    public final TaskDaoImpl taskDatabase;

    public TaskInsertAdapter(TaskDaoImpl taskDatabase, RoomDatabase database) {
        super(database);
        this.taskDatabase = taskDatabase;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores a bound id of 0 as NULL, so a task with id 0 is inserted without an
        // explicit id value. OR ABORT aborts the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `TaskModel`(`id`,`created_at`,`taskRemindTime`,`isWeek`,`isReminder`,`isRepeat`,`taskRemindWeek`,`taskColorCode`,`taskTittle`,`taskTextList`,`taskAudioPath`,`checkBox`,`isTagAdded`,`taskTagName`,`taskTagColor`,`isFavourite`,`taskTag`,`isHidden`,`isArchived`,`isTrash`,`taskTextStyle`,`taskDisplayWeek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Task entity) {
        statement.bindLong(1, (long) entity.getId());
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        // Holds the value bound at position 16. It starts at 1 and is set to 0 when the task is
        // not deleted; for example, isDeleted false binds 0 and true keeps 1.
        long l = 1;
        statement.bindLong(4, entity.isSynced() ? 1 : 0);
        statement.bindLong(5, entity.isArchived() ? 1 : 0);
        statement.bindLong(6, entity.isLocked() ? 1 : 0);
        // Null-checked before binding because bindString does not accept null; a missing value is
        // stored as SQL NULL.
        if (entity.getTitle() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getTitle());
        }
        statement.bindLong(8, (long) entity.getPriority());
        if (entity.getDetails() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getDetails());
        }

        // List-valued fields are stored as converted strings
        String _tmp;
        // The converter may return null for a list, and that case is bound as NULL; the same
        // pattern repeats for each list field below.
        _tmp = TaskDaoImpl.getConverter(this.taskDatabase).join(entity.getOtherList());
        if (_tmp == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _tmp);
        }
        _tmp = TaskDaoImpl.getConverter(this.taskDatabase).join(entity.getTags());
        if (_tmp == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, _tmp);
        }
        _tmp = TaskDaoImpl.getConverter(this.taskDatabase).join(entity.getAttachments());
        if (_tmp == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmp);
        }
        statement.bindLong(13, entity.isStarred() ? 1 : 0);
        if (entity.getTone() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getTone());
        }
        // The group id is nullable: null binds NULL, and any other value is widened to long, so an
        // absent group stays distinct from 0.
        if (entity.getGroupId() == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, (long) entity.getGroupId().intValue());
        }
        if (!entity.isDeleted()) {
            l = 0;
        }
        statement.bindLong(16, l);
        _tmp = TaskDaoImpl.getConverter(this.taskDatabase).join(entity.getLabels());
        if (_tmp == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmp);
        }
        // Flags from here on use the same 1 or 0 encoding as the earlier booleans.
        statement.bindLong(18, entity.isHidden() ? 1 : 0);

        statement.bindLong(19, entity.isTrashed() ? 1 : 0);
        statement.bindLong(20, entity.isFlagged() ? 1 : 0);

        if (entity.getLocation() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.getLocation());
        }
        if (entity.getNotes() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.getNotes());
        }
    }


}
