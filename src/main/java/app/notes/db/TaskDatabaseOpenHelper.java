/*
 * Bridges Room's open helper to the task database, following the same steps as the note helper but
 * with a TaskModel table in place of NoteModel. createAllTables builds TaskModel and TagModel and
 * stamps this schema's own identity hash. onOpen attaches the connection to the shared
 * TaskDatabase_Impl instance before running callbacks. validateMigration rebuilds the expected
 * layout by hand and throws when the live tables differ, so both copies of the schema must change
 * together.
 */
package app.notes.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;


import com.ralrovo.notesreminder.db.TaskDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class TaskDatabaseOpenHelper extends  RoomOpenHelper.Delegate {
    /**
     * Shared database instance; the callback list and connection are reached through static
     * TaskDatabase_Impl accessors that take this reference.
     */
    public final  TaskDatabase_Impl database;

    /**
     * The version goes to the Delegate superclass; only the database reference is kept here.
     */
    public TaskDatabaseOpenHelper( TaskDatabase_Impl database,  int version) {
        super(version);
        this.database = database;
    }

    // Hands the database to every registered callback.
    @Override
    public void onCreate( SupportSQLiteDatabase db) {
        // With no callback list registered the getter returns null, and the whole loop is skipped.
        if (TaskDatabase_Impl.getCallbacks(this.database) != null) {
            // Size is captured once, so callbacks are called by index in registration order and
            // any appended mid-loop are skipped.
            int size = TaskDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TaskDatabase_Impl.getCallbacks(this.database).get(i)).onCreate(db);
            }
        }
    }

    // Stores the database, initializes it, then hands it to every registered callback.
    @Override
    public void onOpen( SupportSQLiteDatabase db) {
        // Storing and initializing come first so that every callback's onOpen runs against an
        // instance already bound to db.
        TaskDatabase_Impl.setDatabase(this.database, db);
        TaskDatabase_Impl.internalInitialize(this.database, db);
        if (TaskDatabase_Impl.getCallbacks(this.database) != null) {
            int size = TaskDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TaskDatabase_Impl.getCallbacks(this.database).get(i)).onOpen(db);
            }
        }
    }

    // Creates the tables and records the schema identity hash.
    @Override
    public void createAllTables( SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already has the table. Columns here must
        // match validateMigration exactly, including the taskTittle spelling, or validation throws on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `taskRemindTime` INTEGER NOT NULL, `isWeek` INTEGER NOT NULL, `isReminder` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `taskRemindWeek` TEXT, `taskColorCode` INTEGER NOT NULL, `taskTittle` TEXT, `taskTextList` TEXT, `taskAudioPath` TEXT, `checkBox` TEXT, `isTagAdded` INTEGER NOT NULL, `taskTagName` TEXT, `taskTagColor` INTEGER, `isFavourite` INTEGER NOT NULL, `taskTag` TEXT, `isHidden` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `taskTextStyle` TEXT, `taskDisplayWeek` TEXT)");
        // This TagModel definition is identical to the one in the note helper, and
        // validateMigration expects the same four columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `tagName` TEXT, `tagColor` TEXT)");
        // The identity hash kept in this table is what Room reads on open to confirm the stored
        // schema matches this helper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Reusing id 42 with INSERT OR REPLACE overwrites the single stored hash row rather than
        // failing on the primary key when this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"471b10a53a3e22c5daeb567afd00e34a\")");
    }

    @Override
    public void dropAllTables( SupportSQLiteDatabase db) {
        // Removes only TaskModel and TagModel, leaving room_master_table; IF EXISTS tolerates
        // tables that are absent.
        db.execSQL("DROP TABLE IF EXISTS `TaskModel`");
        db.execSQL("DROP TABLE IF EXISTS `TagModel`");
    }

    // Checks that the tables found in the database match the expected schema.
    @Override
    public void validateMigration( SupportSQLiteDatabase db) {
        // Capacity 22 equals the number of TaskModel columns put below.
        HashMap taskColumns = new HashMap(22);
        // id is the only column with primary-key position 1; every other column has 0, matching
        // the single AUTOINCREMENT key in createAllTables.
        taskColumns.put("id", new  TableInfo.Column("id", "INTEGER", true, 1));
        taskColumns.put("created_at", new  TableInfo.Column("created_at", "INTEGER", true, 0));
        taskColumns.put("taskRemindTime", new  TableInfo.Column("taskRemindTime", "INTEGER", true, 0));
        taskColumns.put("isWeek", new  TableInfo.Column("isWeek", "INTEGER", true, 0));
        taskColumns.put("isReminder", new  TableInfo.Column("isReminder", "INTEGER", true, 0));
        taskColumns.put("isRepeat", new  TableInfo.Column("isRepeat", "INTEGER", true, 0));
        taskColumns.put("taskRemindWeek", new  TableInfo.Column("taskRemindWeek", "TEXT", false, 0));
        taskColumns.put("taskColorCode", new  TableInfo.Column("taskColorCode", "INTEGER", true, 0));
        taskColumns.put("taskTittle", new  TableInfo.Column("taskTittle", "TEXT", false, 0));
        taskColumns.put("taskTextList", new  TableInfo.Column("taskTextList", "TEXT", false, 0));
        taskColumns.put("taskAudioPath", new  TableInfo.Column("taskAudioPath", "TEXT", false, 0));
        taskColumns.put("checkBox", new  TableInfo.Column("checkBox", "TEXT", false, 0));
        taskColumns.put("isTagAdded", new  TableInfo.Column("isTagAdded", "INTEGER", true, 0));
        taskColumns.put("taskTagName", new  TableInfo.Column("taskTagName", "TEXT", false, 0));
        taskColumns.put("taskTagColor", new  TableInfo.Column("taskTagColor", "INTEGER", false, 0));
        taskColumns.put("isFavourite", new  TableInfo.Column("isFavourite", "INTEGER", true, 0));
        taskColumns.put("taskTag", new  TableInfo.Column("taskTag", "TEXT", false, 0));
        taskColumns.put("isHidden", new  TableInfo.Column("isHidden", "INTEGER", true, 0));
        taskColumns.put("isArchived", new  TableInfo.Column("isArchived", "INTEGER", true, 0));
        taskColumns.put("isTrash", new  TableInfo.Column("isTrash", "INTEGER", true, 0));
        taskColumns.put("taskTextStyle", new  TableInfo.Column("taskTextStyle", "TEXT", false, 0));
        taskColumns.put("taskDisplayWeek", new  TableInfo.Column("taskDisplayWeek", "TEXT", false, 0));
         // Empty foreign-key and index sets mean a TaskModel table that gained either would fail
         // the comparison below.
         TableInfo expectedTask = new  TableInfo("TaskModel", taskColumns, new HashSet(0), new HashSet(0));
         TableInfo existingTask = TableInfo.read(db, "TaskModel");
        // Any column that differs in name, type, nullability or key position throws, and the
        // message includes both the expected and the found layout.
        if (!expectedTask.equals(existingTask)) {
            throw new IllegalStateException("Migration didn't properly handle TaskModel(com.ralrovo.notesreminder.model.TaskModel).\n Expected:\n" + expectedTask + "\n Found:\n" + existingTask);
        }
        // TagModel is checked only after TaskModel passes, so a TaskModel mismatch hides any
        // TagModel problem.
        HashMap tagColumns = new HashMap(4);
        tagColumns.put("id", new  TableInfo.Column("id", "INTEGER", true, 1));
        tagColumns.put("created_at", new  TableInfo.Column("created_at", "INTEGER", true, 0));
        tagColumns.put("tagName", new  TableInfo.Column("tagName", "TEXT", false, 0));
        tagColumns.put("tagColor", new  TableInfo.Column("tagColor", "TEXT", false, 0));
         // Expected TagModel has the four columns created in createAllTables and no foreign keys
         // or indices.
         TableInfo expectedTag = new  TableInfo("TagModel", tagColumns, new HashSet(0), new HashSet(0));
         TableInfo existingTag = TableInfo.read(db, "TagModel");
        if (!expectedTag.equals(existingTag)) {
            throw new IllegalStateException("Migration didn't properly handle TagModel(com.ralrovo.notesreminder.model.TagModel).\n Expected:\n" + expectedTag + "\n Found:\n" + existingTag);
        }
    }
}
