package app.notes.db;

import b.x.g_2;
import b.x.i_2;

import com.ralrovo.notesreminder.db.TaskDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the TaskModel and TagModel tables for the given TaskDatabase_Impl;
 * version goes unchanged to the superclass.
 */
public class TaskDatabaseOpenHelper extends  i_2.a_2 {
    public final  TaskDatabase_Impl database;

    public TaskDatabaseOpenHelper( TaskDatabase_Impl database,  int version) {
        super(version);
        this.database = database;
    }

    // Hands the database to every registered callback.
    @Override
    public void c( b.z.a.b_2 db) {
        // No callbacks registered means nothing is notified; the loop runs only when the list
        // exists.
        if (TaskDatabase_Impl.getCallbacks(this.database) != null) {
            int size = TaskDatabase_Impl.getCallbacks2(this.database).size();
            for (int i = 0; i < size; i++) {
                ((g_2.b_2) TaskDatabase_Impl.getCallbacks3(this.database).get(i)).c(db);
            }
        }
    }

    // Stores the database, initializes it, then hands it to every registered callback.
    @Override
    public void d( b.z.a.b_2 db) {
        // The database is stored before internalInitialize and before any callback runs, so all of
        // them see the same db.
        TaskDatabase_Impl.setDatabase(this.database, db);
        TaskDatabase_Impl.internalInitialize(this.database, db);
        if (TaskDatabase_Impl.getCallbacks4(this.database) != null) {
            int size = TaskDatabase_Impl.getCallbacks5(this.database).size();
            for (int i = 0; i < size; i++) {
                ((g_2.b_2) TaskDatabase_Impl.getCallbacks6(this.database).get(i)).d(db);
            }
        }
    }

    // Creates the tables and records the schema identity hash.
    @Override
    public void f( b.z.a.b_2 db) {
        // IF NOT EXISTS lets this run on a file that already has the table. Columns here must
        // match h exactly, including the taskTittle spelling, or validation throws on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `taskRemindTime` INTEGER NOT NULL, `isWeek` INTEGER NOT NULL, `isReminder` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `taskRemindWeek` TEXT, `taskColorCode` INTEGER NOT NULL, `taskTittle` TEXT, `taskTextList` TEXT, `taskAudioPath` TEXT, `checkBox` TEXT, `isTagAdded` INTEGER NOT NULL, `taskTagName` TEXT, `taskTagColor` INTEGER, `isFavourite` INTEGER NOT NULL, `taskTag` TEXT, `isHidden` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `taskTextStyle` TEXT, `taskDisplayWeek` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `tagName` TEXT, `tagColor` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is fixed, so INSERT OR REPLACE overwrites the single row rather than adding one
        // per run.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"471b10a53a3e22c5daeb567afd00e34a\")");
    }

    /**
     * Drops both tables; IF EXISTS keeps this from failing when a table is absent.
     */
    @Override
    public void g( b.z.a.b_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `TaskModel`");
        db.execSQL("DROP TABLE IF EXISTS `TagModel`");
    }

    // Checks that the tables found in the database match the expected schema.
    @Override
    public void h( b.z.a.b_2 db) {
        // The capacity equals the 22 columns in f; it only sizes the map.
        HashMap taskColumns = new HashMap(22);
        // Only id carries 1, the PRIMARY KEY column in f; true marks exactly the NOT NULL columns.
        taskColumns.put("id", new  b.x.b.b_2.a_2("id", "INTEGER", true, 1));
        taskColumns.put("created_at", new  b.x.b.b_2.a_2("created_at", "INTEGER", true, 0));
        taskColumns.put("taskRemindTime", new  b.x.b.b_2.a_2("taskRemindTime", "INTEGER", true, 0));
        taskColumns.put("isWeek", new  b.x.b.b_2.a_2("isWeek", "INTEGER", true, 0));
        taskColumns.put("isReminder", new  b.x.b.b_2.a_2("isReminder", "INTEGER", true, 0));
        taskColumns.put("isRepeat", new  b.x.b.b_2.a_2("isRepeat", "INTEGER", true, 0));
        taskColumns.put("taskRemindWeek", new  b.x.b.b_2.a_2("taskRemindWeek", "TEXT", false, 0));
        taskColumns.put("taskColorCode", new  b.x.b.b_2.a_2("taskColorCode", "INTEGER", true, 0));
        taskColumns.put("taskTittle", new  b.x.b.b_2.a_2("taskTittle", "TEXT", false, 0));
        taskColumns.put("taskTextList", new  b.x.b.b_2.a_2("taskTextList", "TEXT", false, 0));
        taskColumns.put("taskAudioPath", new  b.x.b.b_2.a_2("taskAudioPath", "TEXT", false, 0));
        taskColumns.put("checkBox", new  b.x.b.b_2.a_2("checkBox", "TEXT", false, 0));
        taskColumns.put("isTagAdded", new  b.x.b.b_2.a_2("isTagAdded", "INTEGER", true, 0));
        taskColumns.put("taskTagName", new  b.x.b.b_2.a_2("taskTagName", "TEXT", false, 0));
        // taskTagColor has no NOT NULL in f, so it is the one INTEGER column marked false.
        taskColumns.put("taskTagColor", new  b.x.b.b_2.a_2("taskTagColor", "INTEGER", false, 0));
        taskColumns.put("isFavourite", new  b.x.b.b_2.a_2("isFavourite", "INTEGER", true, 0));
        taskColumns.put("taskTag", new  b.x.b.b_2.a_2("taskTag", "TEXT", false, 0));
        taskColumns.put("isHidden", new  b.x.b.b_2.a_2("isHidden", "INTEGER", true, 0));
        taskColumns.put("isArchived", new  b.x.b.b_2.a_2("isArchived", "INTEGER", true, 0));
        taskColumns.put("isTrash", new  b.x.b.b_2.a_2("isTrash", "INTEGER", true, 0));
        taskColumns.put("taskTextStyle", new  b.x.b.b_2.a_2("taskTextStyle", "TEXT", false, 0));
        taskColumns.put("taskDisplayWeek", new  b.x.b.b_2.a_2("taskDisplayWeek", "TEXT", false, 0));
         b.x.b.b_2 expectedTask = new  b.x.b.b_2("TaskModel", taskColumns, new HashSet(0), new HashSet(0));
         b.x.b.b_2 existingTask = b.x.b.b_2.a(db, "TaskModel");
        // Any mismatch stops the open, printing the expected and found tables.
        if (!expectedTask.equals(existingTask)) {
            throw new IllegalStateException("Migration didn't properly handle TaskModel(com.ralrovo.notesreminder.model.TaskModel).\n Expected:\n" + expectedTask + "\n Found:\n" + existingTask);
        }
        // The same TagModel definition as in the note helper; keep it matching f.
        HashMap tagColumns = new HashMap(4);
        tagColumns.put("id", new  b.x.b.b_2.a_2("id", "INTEGER", true, 1));
        tagColumns.put("created_at", new  b.x.b.b_2.a_2("created_at", "INTEGER", true, 0));
        tagColumns.put("tagName", new  b.x.b.b_2.a_2("tagName", "TEXT", false, 0));
        tagColumns.put("tagColor", new  b.x.b.b_2.a_2("tagColor", "TEXT", false, 0));
         b.x.b.b_2 expectedTag = new  b.x.b.b_2("TagModel", tagColumns, new HashSet(0), new HashSet(0));
         b.x.b.b_2 existingTag = b.x.b.b_2.a(db, "TagModel");
        if (!expectedTag.equals(existingTag)) {
            throw new IllegalStateException("Migration didn't properly handle TagModel(com.ralrovo.notesreminder.model.TagModel).\n Expected:\n" + expectedTag + "\n Found:\n" + existingTag);
        }
    }
}
