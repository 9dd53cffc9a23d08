package app.notes.db;

import b.x.g_2;
import b.x.i_2;

import com.ralrovo.notesreminder.db.NoteDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the NoteModel and TagModel tables for the given NoteDatabase_Impl;
 * version goes unchanged to the superclass.
 */
public class NoteDatabaseOpenHelper extends  i_2.a_2 {
    public final  NoteDatabase_Impl database;

    public NoteDatabaseOpenHelper( NoteDatabase_Impl database,  int version) {
        super(version);
        this.database = database;
    }

    // Hands the database to every registered callback.
    @Override
    public void c( b.z.a.b_2 db) {
        // No callbacks registered means nothing is notified; the loop runs only when the list
        // exists.
        if (NoteDatabase_Impl.getCallbacks(this.database) != null) {
            int size = NoteDatabase_Impl.getCallbacks2(this.database).size();
            for (int i = 0; i < size; i++) {
                ((g_2.b_2) NoteDatabase_Impl.getCallbacks3(this.database).get(i)).c(db);
            }
        }
    }

    // Stores the database, initializes it, then hands it to every registered callback.
    @Override
    public void d( b.z.a.b_2 db) {
        // The database is stored before internalInitialize and before any callback runs, so all of
        // them see the same db.
        NoteDatabase_Impl.setDatabase(this.database, db);
        NoteDatabase_Impl.internalInitialize(this.database, db);
        if (NoteDatabase_Impl.getCallbacks4(this.database) != null) {
            int size = NoteDatabase_Impl.getCallbacks5(this.database).size();
            for (int i = 0; i < size; i++) {
                ((g_2.b_2) NoteDatabase_Impl.getCallbacks6(this.database).get(i)).d(db);
            }
        }
    }

    // Creates the tables and records the schema identity hash.
    @Override
    public void f( b.z.a.b_2 db) {
        // IF NOT EXISTS lets this run on a file that already has the table. Names, types and NOT
        // NULL flags here must match h exactly, including the noteTittle spelling, or validation
        // throws on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NoteModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSketch` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `noteRemindTime` INTEGER NOT NULL, `isWeek` INTEGER NOT NULL, `isReminder` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `noteRemindWeek` TEXT, `noteColorCode` INTEGER NOT NULL, `noteTittle` TEXT, `noteText` TEXT, `noteImage` TEXT, `noteTTSPath` TEXT, `noteAudioPath` TEXT, `isTagAdded` INTEGER NOT NULL, `noteTagName` TEXT, `noteTagColor` INTEGER, `isFavourite` INTEGER NOT NULL, `sketchSignImg` BLOB, `noteTag` TEXT, `isHidden` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `noteTextStyle` TEXT, `noteDisplayWeek` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `tagName` TEXT, `tagColor` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is fixed, so INSERT OR REPLACE overwrites the single row instead of adding one
        // per run.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6d4b8f46c118ac5aa2c312371717faec\")");
    }

    /**
     * Drops both tables; IF EXISTS keeps this from failing when a table is absent.
     */
    @Override
    public void g( b.z.a.b_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `NoteModel`");
        db.execSQL("DROP TABLE IF EXISTS `TagModel`");
    }

    // Checks that the tables found in the database match the expected schema.
    @Override
    public void h( b.z.a.b_2 db) {
        // The capacity equals the 25 columns declared in f; it only sizes the map and does not
        // affect the check.
        HashMap noteColumns = new HashMap(25);
        // Only id carries 1, the one column declared PRIMARY KEY in f. The true flags sit exactly
        // on the columns declared NOT NULL.
        noteColumns.put("id", new  b.x.b.b_2.a_2("id", "INTEGER", true, 1));
        noteColumns.put("isSketch", new  b.x.b.b_2.a_2("isSketch", "INTEGER", true, 0));
        noteColumns.put("created_at", new  b.x.b.b_2.a_2("created_at", "INTEGER", true, 0));
        noteColumns.put("noteRemindTime", new  b.x.b.b_2.a_2("noteRemindTime", "INTEGER", true, 0));
        noteColumns.put("isWeek", new  b.x.b.b_2.a_2("isWeek", "INTEGER", true, 0));
        noteColumns.put("isReminder", new  b.x.b.b_2.a_2("isReminder", "INTEGER", true, 0));
        noteColumns.put("isRepeat", new  b.x.b.b_2.a_2("isRepeat", "INTEGER", true, 0));
        noteColumns.put("noteRemindWeek", new  b.x.b.b_2.a_2("noteRemindWeek", "TEXT", false, 0));
        noteColumns.put("noteColorCode", new  b.x.b.b_2.a_2("noteColorCode", "INTEGER", true, 0));
        noteColumns.put("noteTittle", new  b.x.b.b_2.a_2("noteTittle", "TEXT", false, 0));
        noteColumns.put("noteText", new  b.x.b.b_2.a_2("noteText", "TEXT", false, 0));
        noteColumns.put("noteImage", new  b.x.b.b_2.a_2("noteImage", "TEXT", false, 0));
        noteColumns.put("noteTTSPath", new  b.x.b.b_2.a_2("noteTTSPath", "TEXT", false, 0));
        noteColumns.put("noteAudioPath", new  b.x.b.b_2.a_2("noteAudioPath", "TEXT", false, 0));
        noteColumns.put("isTagAdded", new  b.x.b.b_2.a_2("isTagAdded", "INTEGER", true, 0));
        noteColumns.put("noteTagName", new  b.x.b.b_2.a_2("noteTagName", "TEXT", false, 0));
        // Unlike the other INTEGER columns, noteTagColor has no NOT NULL in f, so it is false
        // here.
        noteColumns.put("noteTagColor", new  b.x.b.b_2.a_2("noteTagColor", "INTEGER", false, 0));
        noteColumns.put("isFavourite", new  b.x.b.b_2.a_2("isFavourite", "INTEGER", true, 0));
        noteColumns.put("sketchSignImg", new  b.x.b.b_2.a_2("sketchSignImg", "BLOB", false, 0));
        noteColumns.put("noteTag", new  b.x.b.b_2.a_2("noteTag", "TEXT", false, 0));
        noteColumns.put("isHidden", new  b.x.b.b_2.a_2("isHidden", "INTEGER", true, 0));
        noteColumns.put("isArchived", new  b.x.b.b_2.a_2("isArchived", "INTEGER", true, 0));
        noteColumns.put("isTrash", new  b.x.b.b_2.a_2("isTrash", "INTEGER", true, 0));
        noteColumns.put("noteTextStyle", new  b.x.b.b_2.a_2("noteTextStyle", "TEXT", false, 0));
        noteColumns.put("noteDisplayWeek", new  b.x.b.b_2.a_2("noteDisplayWeek", "TEXT", false, 0));
         // Both sets are empty because f declares nothing for this table beyond its columns.
         b.x.b.b_2 expectedNote = new  b.x.b.b_2("NoteModel", noteColumns, new HashSet(0), new HashSet(0));
         b.x.b.b_2 existingNote = b.x.b.b_2.a(db, "NoteModel");
        // Any difference stops the open with both descriptions in the message, so a column edited
        // in f but not here fails at once.
        if (!expectedNote.equals(existingNote)) {
            throw new IllegalStateException("Migration didn't properly handle NoteModel(com.ralrovo.notesreminder.model.NoteModel).\n Expected:\n" + expectedNote + "\n Found:\n" + existingNote);
        }
        // The TagModel definition is identical in both helpers; keep it in step with f here.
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
