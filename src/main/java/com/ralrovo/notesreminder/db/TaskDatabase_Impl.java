package com.ralrovo.notesreminder.db;

import b.x.e_2;
import b.x.i_2;

import app.task.query.TaskDao;
import app.task.query.TaskDaoImpl;
import app.notes.db.TaskDatabaseOpenHelper;

public final class TaskDatabase_Impl extends TaskDatabase {
  public volatile TaskDao taskDao;

  @Override
  public e_2 Ru() {
    return new e_2(this, "TaskModel","TagModel");
  }

  @Override
  public b.z.a.c_2 a(b.x.a_2 configuration) {
    final i_2 _openCallback = new i_2(configuration, new TaskDatabaseOpenHelper(this, 1),"471b10a53a3e22c5daeb567afd00e34a","ca5661076eef0d2721fc1903928d7dc5");
    final b.z.a.c_2.b_2.a_2 _builder = b.z.a.c_2.b_2.aa(configuration.context);
   _builder.name(configuration.name);
   _builder.a(_openCallback);
  final b.z.a.c_2.b_2 _config = _builder.build();
   final b.z.a.c_2 _helper = configuration.Ija.a(_config);
    return _helper;
  }

  @Override
  public TaskDao getTaskDao() {
    // Double-checked locking: volatile makes the unlocked read see a fully built dao, and the
    // second check under the lock stops racing threads creating two instances.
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
}
