/*
 * Bridges Room's open helper to the note database. When a file is first created, createAllTables
 * builds the NoteModel and TagModel tables and stamps an identity hash. On every open, the
 * connection is attached to the shared NoteDatabase_Impl instance and the registered callbacks
 * run. validateMigration compares the live table layouts with a hard-coded copy of the same schema
 * and throws on any mismatch, so a column change must be made in both places or opening fails.
 */
package app.notes.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;


import com.ralrovo.notesreminder.db.NoteDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class NoteDatabaseOpenHelper extends  RoomOpenHelper.Delegate {
    /**
     * Shared database instance; every hook reaches the callback list and the connection through
     * static NoteDatabase_Impl accessors that take this reference.
     */
    public final  NoteDatabase_Impl database;

    /**
     * Passes the schema version to the Delegate superclass; this helper itself keeps only the
     * database reference.
     */
    public NoteDatabaseOpenHelper( NoteDatabase_Impl database,  int version) {
        super(version);
        this.database = database;
    }

    // Hands the database to every registered callback.
    @Override
    public void onCreate( SupportSQLiteDatabase db) {
        // A null callback list means none were registered, so the loop is skipped instead of
        // dereferencing null.
        if (NoteDatabase_Impl.getCallbacks(this.database) != null) {
            // The size is read once before looping, so callbacks run by index in list order and
            // any added during the loop are not reached.
            int size = NoteDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) NoteDatabase_Impl.getCallbacks(this.database).get(i)).onCreate(db);
            }
        }
    }

    // Stores the database, initializes it, then hands it to every registered callback.
    @Override
    public void onOpen( SupportSQLiteDatabase db) {
        // The connection is stored and initialized before any callback runs, so each callback's
        // onOpen sees an instance that already holds db.
        NoteDatabase_Impl.setDatabase(this.database, db);
        NoteDatabase_Impl.internalInitialize(this.database, db);
        if (NoteDatabase_Impl.getCallbacks(this.database) != null) {
            int size = NoteDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) NoteDatabase_Impl.getCallbacks(this.database).get(i)).onOpen(db);
            }
        }
    }

    // Creates the tables and records the schema identity hash.
    @Override
    public void createAllTables( SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already has the table. Names, types and NOT
        // NULL flags here must match validateMigration exactly, including the noteTittle spelling, or validation
        // throws on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NoteModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSketch` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `noteRemindTime` INTEGER NOT NULL, `isWeek` INTEGER NOT NULL, `isReminder` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `noteRemindWeek` TEXT, `noteColorCode` INTEGER NOT NULL, `noteTittle` TEXT, `noteText` TEXT, `noteImage` TEXT, `noteTTSPath` TEXT, `noteAudioPath` TEXT, `isTagAdded` INTEGER NOT NULL, `noteTagName` TEXT, `noteTagColor` INTEGER, `isFavourite` INTEGER NOT NULL, `sketchSignImg` BLOB, `noteTag` TEXT, `isHidden` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `noteTextStyle` TEXT, `noteDisplayWeek` TEXT)");
        // tagName and tagColor carry no NOT NULL, matching the false notNull flags given for them
        // in validateMigration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `tagName` TEXT, `tagColor` TEXT)");
        // room_master_table holds the identity hash that Room reads back on open to check that the
        // stored schema still matches this helper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row: running this again overwrites
        // the stored hash instead of being rejected by the id primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6d4b8f46c118ac5aa2c312371717faec\")");
    }

    @Override
    public void dropAllTables( SupportSQLiteDatabase db) {
        // Drops only the two data tables, so room_master_table survives; IF EXISTS keeps this from
        // failing when a table was never created.
        db.execSQL("DROP TABLE IF EXISTS `NoteModel`");
        db.execSQL("DROP TABLE IF EXISTS `TagModel`");
    }

    // Checks that the tables found in the database match the expected schema.
    @Override
    public void validateMigration( SupportSQLiteDatabase db) {
        // Capacity 25 equals the number of NoteModel columns put below.
        HashMap noteColumns = new HashMap(25);
        // Arguments are name, declared type, NOT NULL flag and primary-key position; only id has
        // position 1, every other column has 0, mirroring the single-column primary key in
        // createAllTables.
        noteColumns.put("id", new  TableInfo.Column("id", "INTEGER", true, 1));
        noteColumns.put("isSketch", new  TableInfo.Column("isSketch", "INTEGER", true, 0));
        noteColumns.put("created_at", new  TableInfo.Column("created_at", "INTEGER", true, 0));
        noteColumns.put("noteRemindTime", new  TableInfo.Column("noteRemindTime", "INTEGER", true, 0));
        noteColumns.put("isWeek", new  TableInfo.Column("isWeek", "INTEGER", true, 0));
        noteColumns.put("isReminder", new  TableInfo.Column("isReminder", "INTEGER", true, 0));
        noteColumns.put("isRepeat", new  TableInfo.Column("isRepeat", "INTEGER", true, 0));
        noteColumns.put("noteRemindWeek", new  TableInfo.Column("noteRemindWeek", "TEXT", false, 0));
        noteColumns.put("noteColorCode", new  TableInfo.Column("noteColorCode", "INTEGER", true, 0));
        noteColumns.put("noteTittle", new  TableInfo.Column("noteTittle", "TEXT", false, 0));
        noteColumns.put("noteText", new  TableInfo.Column("noteText", "TEXT", false, 0));
        noteColumns.put("noteImage", new  TableInfo.Column("noteImage", "TEXT", false, 0));
        noteColumns.put("noteTTSPath", new  TableInfo.Column("noteTTSPath", "TEXT", false, 0));
        noteColumns.put("noteAudioPath", new  TableInfo.Column("noteAudioPath", "TEXT", false, 0));
        noteColumns.put("isTagAdded", new  TableInfo.Column("isTagAdded", "INTEGER", true, 0));
        noteColumns.put("noteTagName", new  TableInfo.Column("noteTagName", "TEXT", false, 0));
        noteColumns.put("noteTagColor", new  TableInfo.Column("noteTagColor", "INTEGER", false, 0));
        noteColumns.put("isFavourite", new  TableInfo.Column("isFavourite", "INTEGER", true, 0));
        noteColumns.put("sketchSignImg", new  TableInfo.Column("sketchSignImg", "BLOB", false, 0));
        noteColumns.put("noteTag", new  TableInfo.Column("noteTag", "TEXT", false, 0));
        noteColumns.put("isHidden", new  TableInfo.Column("isHidden", "INTEGER", true, 0));
        noteColumns.put("isArchived", new  TableInfo.Column("isArchived", "INTEGER", true, 0));
        noteColumns.put("isTrash", new  TableInfo.Column("isTrash", "INTEGER", true, 0));
        noteColumns.put("noteTextStyle", new  TableInfo.Column("noteTextStyle", "TEXT", false, 0));
        noteColumns.put("noteDisplayWeek", new  TableInfo.Column("noteDisplayWeek", "TEXT", false, 0));
         // The two empty sets declare no foreign keys and no indices, so a NoteModel table that
         // gained either would no longer equal this description.
         TableInfo expectedNote = new  TableInfo("NoteModel", noteColumns, new HashSet(0), new HashSet(0));
         // TableInfo.read describes the table as it exists in db at this moment, which is what the
         // expected layout is compared against.
         TableInfo existingNote = TableInfo.read(db, "NoteModel");
        // A difference in any column's name, type, nullability or key position fails here, and the
        // message prints both layouts so the mismatch can be read straight from the exception.
        if (!expectedNote.equals(existingNote)) {
            throw new IllegalStateException("Migration didn't properly handle NoteModel(com.ralrovo.notesreminder.model.NoteModel).\n Expected:\n" + expectedNote + "\n Found:\n" + existingNote);
        }
        // NoteModel is checked first, so if both tables are wrong only the NoteModel mismatch is
        // reported.
        HashMap tagColumns = new HashMap(4);
        tagColumns.put("id", new  TableInfo.Column("id", "INTEGER", true, 1));
        tagColumns.put("created_at", new  TableInfo.Column("created_at", "INTEGER", true, 0));
        tagColumns.put("tagName", new  TableInfo.Column("tagName", "TEXT", false, 0));
        tagColumns.put("tagColor", new  TableInfo.Column("tagColor", "TEXT", false, 0));
         // Same four TagModel columns as created in createAllTables, again with no foreign keys or
         // indices expected.
         TableInfo expectedTag = new  TableInfo("TagModel", tagColumns, new HashSet(0), new HashSet(0));
         TableInfo existingTag = TableInfo.read(db, "TagModel");
        if (!expectedTag.equals(existingTag)) {
            throw new IllegalStateException("Migration didn't properly handle TagModel(com.ralrovo.notesreminder.model.TagModel).\n Expected:\n" + expectedTag + "\n Found:\n" + existingTag);
        }
    }
}
