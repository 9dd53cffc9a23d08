/*
 * Room database implementation over the NoteModel and TagModel tables. It builds the SQLite open
 * helper from Room's configuration, hands out one lazily created NoteDao, and can empty both
 * tables. Its static helpers expose protected RoomDatabase state so that NoteDatabaseOpenHelper,
 * built here around this instance, can attach the opened database and start invalidation tracking.
 */
package com.ralrovo.notesreminder.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import app.task.query.NoteDao;
import app.task.query.NoteDaoImpl;
import app.notes.db.NoteDatabaseOpenHelper;

public final class NoteDatabase_Impl extends NoteDatabase {
  public volatile NoteDao noteDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Observers are notified of changes to these two tables, which are the same ones
    // clearAllTables empties.
    return new InvalidationTracker(this, "NoteModel","TagModel");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the delegate, created for schema version 1, together with two fixed
    // identity hash strings.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new NoteDatabaseOpenHelper(this, 1),"6d4b8f46c118ac5aa2c312371717faec","87c5681333c92821531534613ee725bd");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
   _builder.name(configuration.name);
   _builder.callback(_openCallback);
  final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
   final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_config);
    return _helper;
  }

  @Override
  public NoteDao getNoteDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // null test under the lock stops two threads from each building a DAO.
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so a main-thread call is rejected before the database is
    // opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NoteModel`");
      _db.execSQL("DELETE FROM `TagModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction has ended. A full WAL checkpoint is forced, and VACUUM
      // runs only when no transaction is active, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Reach the protected RoomDatabase state for the open-helper delegate (NoteDatabaseOpenHelper).
  public static List<Callback> getCallbacks(NoteDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void setDatabase(NoteDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static void internalInitialize(NoteDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }
}
