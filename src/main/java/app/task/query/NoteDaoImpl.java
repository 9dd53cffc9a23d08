/*
 * Implements NoteDao on a Room database, storing Note rows in the NoteModel table and Tag rows in
 * TagModel. The constructor builds one statement adapter per write operation, and each insert,
 * update or delete method runs its adapter inside its own transaction. Reads go two ways: LiveData
 * methods only prepare a pooled RoomSQLiteQuery and hand it, with the database's query executor,
 * to a separate LiveData class. The synchronous methods run the query here through a Cursor and
 * map every column back onto a Note. The shared ListStringConverter turns list fields into one
 * string on write and back into lists on read.
 */
package app.task.query;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Note;
import app.model.Tag;
import app.notes.util.ListStringConverter;

import java.util.ArrayList;
import java.util.List;

public final class NoteDaoImpl implements NoteDao {
  /**
   * Database every adapter, transaction and cursor query in this DAO runs against; it is also
   * reachable from helper classes through getDatabase.
   */
  public final RoomDatabase __db;

  /**
   * Removes one NoteModel row chosen only by the note's id; used by deleteNote.
   */
  public final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  /**
   * Writes a whole Note as a NoteModel row with INSERT OR REPLACE; used by insertNote.
   */
  public final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  /**
   * Rewrites all 25 NoteModel columns of the row whose id matches the note; used by updateNote.
   */
  public final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  /**
   * Tag insert adapter; its SQL and binding live in TagInsertionAdapter, not in this class.
   */
  public final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  /**
   * Tag update adapter, built by TagUpdateAdapter; no method in this class calls it.
   */
  public final EntityDeletionOrUpdateAdapter<Tag> __updateAdapterOfTag;

  /**
   * Removes one TagModel row by id; no method in this class calls it.
   */
  public final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  /**
   * One converter instance serves both directions: join when binding the list fields of a Note,
   * fromString when reading them back, so the two must stay inverse.
   */
  public final ListStringConverter converters = new ListStringConverter();

  /**
   * The database must be ready before construction, because every adapter is created here against
   * it and the fields are final.
   */
  public NoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // On an id conflict, INSERT OR REPLACE deletes the old row and inserts the new one, so
    // re-inserting an existing note overwrites it instead of failing.
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Placeholder N receives whatever bind writes at index N, so this column order and the
        // bind order below must change together. For example, index 2 carries isPinned() into
        // isSketch and index 22 carries isTrashed() into isArchived.
        return "INSERT OR REPLACE INTO `NoteModel` (`id`,`isSketch`,`created_at`,`noteRemindTime`,`isWeek`,`isReminder`,`isRepeat`,`noteRemindWeek`,`noteColorCode`,`noteTittle`,`noteText`,`noteImage`,`noteTTSPath`,`noteAudioPath`,`isTagAdded`,`noteTagName`,`noteTagColor`,`isFavourite`,`sketchSignImg`,`noteTag`,`isHidden`,`isArchived`,`isTrash`,`noteTextStyle`,`noteDisplayWeek`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Note value) {
        // A new note has id 0: NULL lets SQLite give it the next rowid instead of replacing row 0.
        if (value.getId() == 0) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // Booleans are stored as 1 or 0, and the readers map any non-zero value back to true.
        final int _tmp;
        _tmp = value.isPinned() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Index 3 takes getCreatedTime() into created_at, the column that most list queries sort
        // by, newest first.
        statement.bindLong(3, value.getCreatedTime());
        statement.bindLong(4, value.getModifiedTime());
        final int _tmp_1;
        _tmp_1 = value.isSynced() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isArchived() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLocked() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        // Nullable strings need an explicit bindNull, because bindString does not accept a null
        // value.
        if (value.getColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getColor());
        }
        // getPriority() is bound directly as a primitive, so this column always receives a number
        // and never NULL.
        statement.bindLong(9, value.getPriority());
        if (value.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCategory());
        }
        if (value.getRingtone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRingtone());
        }
        final String _tmp_4;
        // The tags list goes into the noteImage column as one joined string, and NULL is bound
        // whenever join returns null.
        _tmp_4 = converters.join(value.getTags());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        if (value.getLink() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getLink());
        }
        final String _tmp_5;
        _tmp_5 = converters.join(value.getAttachments());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isStarred() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        if (value.getLocation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLocation());
        }
        // getGroupId() is an Integer, so a null group is stored as NULL rather than 0, and readers
        // check isNull to tell the two apart.
        if (value.getGroupId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getGroupId());
        }
        final int _tmp_7;
        _tmp_7 = value.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_7);
        // The image bytes go in as a BLOB, or NULL when there is no image.
        if (value.getImage() == null) {
          statement.bindNull(19);
        } else {
          statement.bindBlob(19, value.getImage());
        }
        final String _tmp_8;
        _tmp_8 = converters.join(value.getLabels());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.isHidden() ? 1 : 0;
        statement.bindLong(21, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isTrashed() ? 1 : 0;
        statement.bindLong(22, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isFlagged() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        if (value.getTitle() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getContent());
        }
      }
    };
    // The Tag insert SQL and binding are defined in TagInsertionAdapter, which receives this DAO
    // and the database.
    this.__insertionAdapterOfTag = new TagInsertionAdapter(this, __db);
    // Only the id is bound, so a Note object holding just the right id is enough to delete its
    // row.
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NoteModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Note value) {
        statement.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint conflict throw instead of silently replacing rows.
    // updateNote then skips setTransactionSuccessful and the change rolls back.
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NoteModel` SET `id` = ?,`isSketch` = ?,`created_at` = ?,`noteRemindTime` = ?,`isWeek` = ?,`isReminder` = ?,`isRepeat` = ?,`noteRemindWeek` = ?,`noteColorCode` = ?,`noteTittle` = ?,`noteText` = ?,`noteImage` = ?,`noteTTSPath` = ?,`noteAudioPath` = ?,`isTagAdded` = ?,`noteTagName` = ?,`noteTagColor` = ?,`isFavourite` = ?,`sketchSignImg` = ?,`noteTag` = ?,`isHidden` = ?,`isArchived` = ?,`isTrash` = ?,`noteTextStyle` = ?,`noteDisplayWeek` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Note value) {
        // Unlike the insert adapter, id 0 is bound as a real 0 here, so updating a note that was
        // never inserted matches no row.
        statement.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isPinned() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getCreatedTime());
        statement.bindLong(4, value.getModifiedTime());
        final int _tmp_1;
        _tmp_1 = value.isSynced() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isArchived() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLocked() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (value.getColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getColor());
        }
        statement.bindLong(9, value.getPriority());
        if (value.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCategory());
        }
        if (value.getRingtone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRingtone());
        }
        final String _tmp_4;
        _tmp_4 = converters.join(value.getTags());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        if (value.getLink() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getLink());
        }
        final String _tmp_5;
        _tmp_5 = converters.join(value.getAttachments());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isStarred() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        if (value.getLocation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLocation());
        }
        if (value.getGroupId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getGroupId());
        }
        final int _tmp_7;
        _tmp_7 = value.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_7);
        if (value.getImage() == null) {
          statement.bindNull(19);
        } else {
          statement.bindBlob(19, value.getImage());
        }
        final String _tmp_8;
        _tmp_8 = converters.join(value.getLabels());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.isHidden() ? 1 : 0;
        statement.bindLong(21, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isTrashed() ? 1 : 0;
        statement.bindLong(22, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isFlagged() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        if (value.getTitle() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getContent());
        }
        // Placeholder 26 is the WHERE id. The same id also rewrites the id column in SET, so the
        // row keeps its key.
        statement.bindLong(26, value.getId());
      }
    };
    // The Tag update SQL and binding are defined in TagUpdateAdapter.
    this.__updateAdapterOfTag = new TagUpdateAdapter(this, __db);
    // Deletes by primary id only, the same way as the Note deletion adapter.
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TagModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Tag value) {
        statement.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Long insertNote(final Note note) {
    // The transaction makes the insert all-or-nothing: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row. For a new note bound with NULL id, that is
      // the freshly assigned id, which the caller needs to address the row later.
      long _result = __insertionAdapterOfNote.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertTag(final Tag tag) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertNote, returning the new or replaced TagModel rowid.
      long _result = __insertionAdapterOfTag.insertAndReturnId(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNote(final Note note) {
    __db.beginTransaction();
    try {
      // A note whose id matches no row deletes nothing and throws nothing, and the transaction
      // still commits.
      __deletionAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNote(final Note note) {
    __db.beginTransaction();
    try {
      // Every column is overwritten from the given object, so the caller must pass a fully loaded
      // Note; any field left at its default is written over the stored value.
      __updateAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Tag>> getAllTags() {
    // Runs no SQL here: the acquired statement and the query executor go to TagListLiveData, which
    // supplies the observable list.
    final String _sql = "SELECT * FROM TagModel ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TagListLiveData(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getReminderNotes() {
    // The only note query here without ORDER BY, so SQL does not fix the order of the rows
    // returned.
    final String _sql = "SELECT * FROM NoteModel WHERE isReminder = 1 AND isTrash = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveData(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getSketchNotes() {
    // Every LiveData note query except getTrashedNotes adds isTrash = 0, so trashed notes appear
    // only through the trash query.
    final String _sql = "SELECT * FROM NoteModel WHERE isSketch = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveData2(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getTaggedNotes() {
    // Selects notes flagged in isTagAdded and not trashed, newest created_at first.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveData3(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getNotesExcludingTags(final List<String> excludedTags) {
    // The SQL text depends on the list, so it is assembled here instead of held as a constant.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName NOT IN  (");
    final int _inputSize = excludedTags.size();
    // one "?" placeholder per excluded tag
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY created_at desc");
    final String _sql = _stringBuilder.toString();
    // One bind argument per placeholder, traced: excludedTags ["Home","Office"] gives "NOT IN
    // (?,?)" and _argCount 2. The pooled statement must be acquired with exactly that count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Arguments bind from index 1 in list order. A null item binds NULL, and under SQL's
    // three-valued logic NOT IN against a list containing NULL is never true, so that query
    // returns no rows.
    int _argIndex = 1;
    for (String _item : excludedTags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return new NoteListLiveData4(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getFavouriteNotes() {
    final String _sql = "SELECT * FROM NoteModel WHERE isFavourite = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveData5(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getHomeNotes() {
    // LIKE with no % or _ wildcard matches only the whole value 'Home', and SQLite's LIKE ignores
    // ASCII case, so 'home' matches as well.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName LIKE 'Home' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveData6(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getOfficeNotes() {
    // The same whole-value LIKE match as getHomeNotes, here against 'Office'.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName  LIKE 'Office' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveData7(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getInspirationalNotes() {
    // The same whole-value LIKE match, here against 'Inspirational'.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName LIKE 'Inspirational' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveDataAlt(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getEventNotes() {
    // The same whole-value LIKE match, here against 'Events'.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName LIKE 'Events' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveDataAlt2(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getHiddenNotes() {
    // Hidden notes are still filtered by isTrash = 0, so a note that is both hidden and trashed
    // shows only in the trash query.
    final String _sql = "SELECT * FROM NoteModel WHERE isHidden = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveDataThree(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getArchivedNotes() {
    // Filters on the isArchived column. By the bind order, that column holds isTrashed(), while
    // isArchived() is stored in isReminder.
    final String _sql = "SELECT * FROM NoteModel WHERE isArchived = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteQueryLiveData(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Note>> getTrashedNotes() {
    // The only note query that selects trashed rows, and it ignores the hidden and archived flags.
    final String _sql = "SELECT * FROM NoteModel WHERE isTrash = 1 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NoteListLiveDataTwo(NoteDaoImpl.this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public Note getNoteById(final int noteId) {
    // Unlike the LiveData methods, this runs the query at once on the calling thread and returns a
    // plain Note.
    final String _sql = "SELECT * FROM NoteModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so any int value is accepted.
    _statement.bindLong(_argIndex, noteId);
    // The cursor and pooled statement must be closed and released in finally, or a failing read
    // would leak the cursor and the statement would never return to the pool.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once before reading. getColumnIndexOrThrow throws if the
      // table lacks a column, so a schema rename fails here, not with a wrong value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Indices are paired with columns by position in the table's column list, matching where the
      // insert adapter writes each value. For example, setPinned reads isSketch and setTrashed
      // reads isArchived, so a round trip returns the same field values.
      final int _cursorIndexOfIsPinned = _cursor.getColumnIndexOrThrow("isSketch");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("noteRemindTime");
      final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isWeek");
      final int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("isReminder");
      final int _cursorIndexOfIsLocked = _cursor.getColumnIndexOrThrow("isRepeat");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("noteRemindWeek");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("noteColorCode");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("noteTittle");
      final int _cursorIndexOfRingtone = _cursor.getColumnIndexOrThrow("noteText");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("noteImage");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("noteTTSPath");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("noteAudioPath");
      final int _cursorIndexOfIsStarred = _cursor.getColumnIndexOrThrow("isTagAdded");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("noteTagName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("noteTagColor");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isFavourite");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("sketchSignImg");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("noteTag");
      final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfIsTrashed = _cursor.getColumnIndexOrThrow("isArchived");
      final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isTrash");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("noteTextStyle");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("noteDisplayWeek");
      final Note _result;
      // Only the first row is read. With no matching id, the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new Note();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpIsPinned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        // Any non-zero stored value reads as true, mirroring the 1 or 0 the adapters write.
        _tmpIsPinned = _tmp != 0;
        _result.setPinned(_tmpIsPinned);
        _result.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        _result.setModifiedTime(_cursor.getLong(_cursorIndexOfModifiedTime));
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        _result.setSynced(_tmpIsSynced);
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        _result.setArchived(_tmpIsArchived);
        final boolean _tmpIsLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_3 != 0;
        _result.setLocked(_tmpIsLocked);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpRingtone;
        _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        _result.setRingtone(_tmpRingtone);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final List<String> _tmpTags_1;
        // The stored string is turned back into a list by the same converter that joined it on
        // write.
        _tmpTags_1 = converters.fromString(_tmpTags);
        _result.setTags(_tmpTags_1);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result.setLink(_tmpLink);
        final String _tmpAttachments;
        _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
        final List<String> _tmpAttachments_1;
        _tmpAttachments_1 = converters.fromString(_tmpAttachments);
        _result.setAttachments(_tmpAttachments_1);
        final boolean _tmpIsStarred;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_4 != 0;
        _result.setStarred(_tmpIsStarred);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final Integer _tmpGroupId;
        // getInt returns 0 for a NULL column, so isNull is checked first to keep a missing group
        // as null instead of group 0.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        _result.setDeleted(_tmpDeleted);
        final byte[] _tmpImage;
        // getBlob returns null for a NULL column, so a note saved without an image reads back with
        // a null image.
        _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpLabels;
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        final List<String> _tmpLabels_1;
        _tmpLabels_1 = converters.fromString(_tmpLabels);
        _result.setLabels(_tmpLabels_1);
        final boolean _tmpIsHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_6 != 0;
        _result.setHidden(_tmpIsHidden);
        final boolean _tmpIsTrashed;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTrashed);
        _tmpIsTrashed = _tmp_7 != 0;
        _result.setTrashed(_tmpIsTrashed);
        final boolean _tmpIsFlagged;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_8 != 0;
        _result.setFlagged(_tmpIsFlagged);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the statement to RoomSQLiteQuery's shared pool; the cursor is closed
      // first, while the statement is still held.
      _statement.release();
    }
  }

  @Override
  public List<Note> getVisibleNotesSync() {
    // Returns only notes with none of the hidden, archived or trash column flags set, newest
    // first. It runs at once on the calling thread.
    final String _sql = "SELECT * FROM NoteModel WHERE isHidden = 0 AND isArchived = 0 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsPinned = _cursor.getColumnIndexOrThrow("isSketch");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("noteRemindTime");
      final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isWeek");
      final int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("isReminder");
      final int _cursorIndexOfIsLocked = _cursor.getColumnIndexOrThrow("isRepeat");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("noteRemindWeek");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("noteColorCode");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("noteTittle");
      final int _cursorIndexOfRingtone = _cursor.getColumnIndexOrThrow("noteText");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("noteImage");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("noteTTSPath");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("noteAudioPath");
      final int _cursorIndexOfIsStarred = _cursor.getColumnIndexOrThrow("isTagAdded");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("noteTagName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("noteTagColor");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isFavourite");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("sketchSignImg");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("noteTag");
      final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfIsTrashed = _cursor.getColumnIndexOrThrow("isArchived");
      final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isTrash");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("noteTextStyle");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("noteDisplayWeek");
      // The list is presized to the row count, and an empty result returns an empty list, never
      // null.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // moveToNext starts before the first row, so each matching row becomes one Note, added in
      // the ORDER BY sequence.
      while (_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpIsPinned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp != 0;
        _item.setPinned(_tmpIsPinned);
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        _item.setModifiedTime(_cursor.getLong(_cursorIndexOfModifiedTime));
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        _item.setSynced(_tmpIsSynced);
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_3 != 0;
        _item.setLocked(_tmpIsLocked);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRingtone;
        _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        _item.setRingtone(_tmpRingtone);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final List<String> _tmpTags_1;
        _tmpTags_1 = converters.fromString(_tmpTags);
        _item.setTags(_tmpTags_1);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpAttachments;
        _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
        final List<String> _tmpAttachments_1;
        _tmpAttachments_1 = converters.fromString(_tmpAttachments);
        _item.setAttachments(_tmpAttachments_1);
        final boolean _tmpIsStarred;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_4 != 0;
        _item.setStarred(_tmpIsStarred);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final Integer _tmpGroupId;
        // The same isNull check as in getNoteById keeps a NULL group as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        _item.setDeleted(_tmpDeleted);
        final byte[] _tmpImage;
        _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLabels;
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        final List<String> _tmpLabels_1;
        _tmpLabels_1 = converters.fromString(_tmpLabels);
        _item.setLabels(_tmpLabels_1);
        final boolean _tmpIsHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_6 != 0;
        _item.setHidden(_tmpIsHidden);
        final boolean _tmpIsTrashed;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTrashed);
        _tmpIsTrashed = _tmp_7 != 0;
        _item.setTrashed(_tmpIsTrashed);
        final boolean _tmpIsFlagged;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_8 != 0;
        _item.setFlagged(_tmpIsFlagged);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens even when a column lookup or converter call throws midway through the
      // rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Note> getVisibleNotes() {
    // Same SQL and row mapping as getVisibleNotesSync; both run synchronously and return an
    // independent list on each call.
    final String _sql = "SELECT * FROM NoteModel WHERE isHidden = 0 AND isArchived = 0 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsPinned = _cursor.getColumnIndexOrThrow("isSketch");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("noteRemindTime");
      final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isWeek");
      final int _cursorIndexOfIsArchived = _cursor.getColumnIndexOrThrow("isReminder");
      final int _cursorIndexOfIsLocked = _cursor.getColumnIndexOrThrow("isRepeat");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("noteRemindWeek");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("noteColorCode");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("noteTittle");
      final int _cursorIndexOfRingtone = _cursor.getColumnIndexOrThrow("noteText");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("noteImage");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("noteTTSPath");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("noteAudioPath");
      final int _cursorIndexOfIsStarred = _cursor.getColumnIndexOrThrow("isTagAdded");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("noteTagName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("noteTagColor");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isFavourite");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("sketchSignImg");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("noteTag");
      final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfIsTrashed = _cursor.getColumnIndexOrThrow("isArchived");
      final int _cursorIndexOfIsFlagged = _cursor.getColumnIndexOrThrow("isTrash");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("noteTextStyle");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("noteDisplayWeek");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // Each row is mapped with the same column-to-setter pairing used in getNoteById.
      while (_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpIsPinned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp != 0;
        _item.setPinned(_tmpIsPinned);
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        _item.setModifiedTime(_cursor.getLong(_cursorIndexOfModifiedTime));
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        _item.setSynced(_tmpIsSynced);
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_3 != 0;
        _item.setLocked(_tmpIsLocked);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRingtone;
        _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        _item.setRingtone(_tmpRingtone);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final List<String> _tmpTags_1;
        _tmpTags_1 = converters.fromString(_tmpTags);
        _item.setTags(_tmpTags_1);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpAttachments;
        _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
        final List<String> _tmpAttachments_1;
        _tmpAttachments_1 = converters.fromString(_tmpAttachments);
        _item.setAttachments(_tmpAttachments_1);
        final boolean _tmpIsStarred;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_4 != 0;
        _item.setStarred(_tmpIsStarred);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final Integer _tmpGroupId;
        // The isNull check keeps a NULL group as null instead of the 0 that getInt would return.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        _item.setDeleted(_tmpDeleted);
        final byte[] _tmpImage;
        _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLabels;
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        final List<String> _tmpLabels_1;
        _tmpLabels_1 = converters.fromString(_tmpLabels);
        _item.setLabels(_tmpLabels_1);
        final boolean _tmpIsHidden;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_6 != 0;
        _item.setHidden(_tmpIsHidden);
        final boolean _tmpIsTrashed;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTrashed);
        _tmpIsTrashed = _tmp_7 != 0;
        _item.setTrashed(_tmpIsTrashed);
        final boolean _tmpIsFlagged;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_8 != 0;
        _item.setFlagged(_tmpIsFlagged);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released only after the cursor is closed, as in the other
      // synchronous reads.
      _statement.release();
    }
  }

  // The adapters and LiveData classes of this DAO reach its database and converter through these.
  public static RoomDatabase getDatabase(NoteDaoImpl dao) {
    // Static, so helper classes given this DAO can reach the database without the field being read
    // through another path.
    return dao.__db;
  }

  /**
   * Returns the same converter instance the adapters and readers here use, so helpers convert list
   * fields the same way.
   */
  public static ListStringConverter getConverters(NoteDaoImpl dao) {
    return dao.converters;
  }
}
