/*
 * Room database implementation over the TaskModel and TagModel tables. It creates the SQLite open
 * helper from Room's configuration, lazily supplies a single TaskDao, and can delete every row in
 * both tables. The static helpers reach protected RoomDatabase fields so that
 * TaskDatabaseOpenHelper, built around this instance, can set the live database and initialise
 * invalidation tracking.
 */
package com.ralrovo.notesreminder.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import app.task.query.TaskDao;
import app.task.query.TaskDaoImpl;
import app.notes.db.TaskDatabaseOpenHelper;

public final class TaskDatabase_Impl extends TaskDatabase {
  public volatile TaskDao taskDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Change notifications cover exactly the two tables that clearAllTables deletes from.
    return new InvalidationTracker(this, "TaskModel","TagModel");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1 and is wrapped together with two fixed identity
    // hash strings.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new TaskDatabaseOpenHelper(this, 1),"471b10a53a3e22c5daeb567afd00e34a","ca5661076eef0d2721fc1903928d7dc5");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
   _builder.name(configuration.name);
   _builder.callback(_openCallback);
  final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
   final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_config);
    return _helper;
  }

  @Override
  public TaskDao getTaskDao() {
    // The volatile read avoids locking once the DAO exists. The repeated null check inside
    // synchronized ensures that concurrent first calls share one TaskDaoImpl.
    if (taskDao != null) {
      return taskDao;
    } else {
      synchronized(this) {
        if(taskDao == null) {
          taskDao = new TaskDaoImpl(this);
        }
        return taskDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // A call on the main thread is refused because the deletes and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TaskModel`");
      _db.execSQL("DELETE FROM `TagModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This step comes after endTransaction. The WAL is checkpointed in full, and VACUUM runs
      // only outside a transaction, since SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Reach the protected RoomDatabase state for the open-helper delegate (TaskDatabaseOpenHelper).
  public static List<Callback> getCallbacks(TaskDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static void setDatabase(TaskDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static void internalInitialize(TaskDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }
}
