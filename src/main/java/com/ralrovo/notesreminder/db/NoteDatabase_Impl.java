package com.ralrovo.notesreminder.db;

import b.x.e_2;
import b.x.i_2;

import app.task.query.NoteDao;
import app.task.query.NoteDaoImpl;
import app.notes.db.NoteDatabaseOpenHelper;

public final class NoteDatabase_Impl extends NoteDatabase {
  public volatile NoteDao noteDao;

  @Override
  public e_2 Ru() {
    return new e_2(this, "NoteModel","TagModel");
  }

  @Override
  public b.z.a.c_2 a(b.x.a_2 configuration) {
    final i_2 _openCallback = new i_2(configuration, new NoteDatabaseOpenHelper(this, 1),"6d4b8f46c118ac5aa2c312371717faec","87c5681333c92821531534613ee725bd");
    final b.z.a.c_2.b_2.a_2 _builder = b.z.a.c_2.b_2.aa(configuration.context);
   _builder.name(configuration.name);
   _builder.a(_openCallback);
  final b.z.a.c_2.b_2 _config = _builder.build();
   final b.z.a.c_2 _helper = configuration.Ija.a(_config);
    return _helper;
  }

  @Override
  public NoteDao getNoteDao() {
    // Double-checked locking: volatile makes the unlocked read see a fully built dao, and the
    // second check under the lock stops racing threads creating two instances.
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
}
