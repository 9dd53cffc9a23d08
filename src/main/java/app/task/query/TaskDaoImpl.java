/*
 * Maps TaskModel and TagModel rows to and from Task and Tag objects on a Room database. Writes go
 * through adapter objects built once in the constructor, and each write call runs in its own
 * transaction. Reads of a single task or a plain list run on the calling thread: they bind
 * arguments into a pooled RoomSQLiteQuery, copy each cursor row column by column into a new Task,
 * and close the cursor and release the statement in a finally block. Each LiveData read instead
 * builds its SQL and statement here. It then hands them, with the database's query executor and
 * this DAO, to a dedicated LiveData class and returns that class's getLiveData result. List-valued
 * columns are decoded through the one ListStringConverter held by the DAO.
 */
package app.task.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Tag;
import app.model.Task;
import app.notes.util.ListStringConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set at construction, and no method here reassigns them, so every query
 * and write uses the same database, adapters and converter.
 */
public final class TaskDaoImpl implements TaskDao {
  /**
   * The database every query runs on and every transaction is opened on; it is also handed to each
   * adapter and LiveData object.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfTask;

  public final EntityInsertionAdapter __insertionAdapterOfTag;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTask;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTag;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfTask;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfTag;

  /**
   * One converter instance decodes every list column (taskTextList, taskAudioPath, checkBox,
   * taskTag) in all the cursor mappings below.
   */
  public final ListStringConverter converter = new ListStringConverter();

  /**
   * Field initialisers run before the constructor body, so the converter already exists when the
   * adapters below receive this partly built DAO.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Six adapters are created, one each for inserting, deleting and updating a Task and a Tag,
    // and each receives this DAO and the database.
    this.__insertionAdapterOfTask = new TaskInsertAdapter(this, __db);
    this.__insertionAdapterOfTag = new TagInsertAdapter(this, __db);
    this.__deletionAdapterOfTask = new TaskDeleteAdapter(this, __db);
    this.__deletionAdapterOfTag = new TagDeleteAdapter2(this, __db);
    this.__updateAdapterOfTask = new TaskUpdateAdapter(this, __db);
    this.__updateAdapterOfTag = new TagUpdateAdapter2(this, __db);
  }

  @Override
  public Long insertTask(final Task task) {
    // Begin, mark successful, end in finally: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back instead of
    // committing it.
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row's id as a primitive long, which is boxed into the
      // Long returned to the caller.
      Long _result = __insertionAdapterOfTask.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertTag(final Tag tag) {
    // Same transaction pattern as insertTask, but through the Tag insertion adapter, so a failed
    // Tag insert is rolled back the same way.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfTag.insertAndReturnId(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final Task task) {
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is ignored, so deleting a Task
      // that has no matching row still commits normally.
      __deletionAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTask(final Task task) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so an update that matches no row
      // commits as a no-op.
      __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Task>> getFavouriteTasks() {
    // The favourite, archived and hidden queries differ only in which flag column must be 1; all
    // three keep only rows whose isTrash is 0 and sort them newest created_at first.
    final String _sql = "SELECT * FROM TaskModel WHERE isFavourite = 1 AND isTrash = 0 ORDER BY created_at desc";
    // The statement gets zero argument slots because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method neither runs nor releases the statement; it passes the statement, the query
    // executor and this DAO to TaskListLiveData and returns that object's getLiveData().
    return new TaskListLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getArchivedTasks() {
    // Filters on the isArchived column, which the row readers below copy into setTrashed, not
    // setArchived.
    final String _sql = "SELECT * FROM TaskModel WHERE isArchived = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData2(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getHiddenTasks() {
    final String _sql = "SELECT * FROM TaskModel WHERE isHidden = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData22(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getTrashTasks() {
    // Keeps every row with isTrash = 1, whatever its favourite, archived or hidden flags are.
    final String _sql = "SELECT * FROM TaskModel WHERE isTrash = 1 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData3(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public Task getTaskById(final int taskId) {
    // One placeholder, bound below at index 1 because SQLite argument indexes start at 1.
    final String _sql = "SELECT * FROM TaskModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so every int value is passed unchanged.
    _statement.bindLong(_argIndex, taskId);
    // The query runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
      // result; the finally block still closes the cursor and releases the statement.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("taskRemindTime");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("isWeek");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("isReminder");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("isRepeat");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("taskRemindWeek");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("taskColorCode");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("taskTittle");
      final int _cursorIndexOfOtherList = _cursor.getColumnIndexOrThrow("taskTextList");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("taskAudioPath");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("checkBox");
      final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("isTagAdded");
      final int _cursorIndexOfTone = _cursor.getColumnIndexOrThrow("taskTagName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("taskTagColor");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isFavourite");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("taskTag");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfTrashed = _cursor.getColumnIndexOrThrow("isArchived");
      final int _cursorIndexOfFlagged = _cursor.getColumnIndexOrThrow("isTrash");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("taskTextStyle");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("taskDisplayWeek");
      final Task _result;
      // Only the first row is read; when there is no row the method returns null, so callers must
      // handle an id that is not found.
      if(_cursor.moveToFirst()) {
        _result = new Task();
        // Each setter below receives the column named on its index line, and the names differ: for
        // example isWeek feeds setSynced, taskRemindWeek feeds setTitle and isTrash feeds
        // setFlagged.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmp_1);
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSynced);
        // Any non-zero integer counts as true, so 1, 2 or -1 all give true and only 0 gives false;
        // every flag below is converted the same way.
        _tmp_2 = _tmp_3 != 0;
        _result.setSynced(_tmp_2);
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchived);
        _tmp_4 = _tmp_5 != 0;
        _result.setArchived(_tmp_4);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLocked);
        _tmp_6 = _tmp_7 != 0;
        _result.setLocked(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDetails);
        _result.setDetails(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfOtherList);
        final List<String> _tmp_12;
        // The stored text becomes a List<String> through the shared converter; taskAudioPath,
        // checkBox and taskTag are decoded the same way below.
        _tmp_12 = converter.fromString(_tmp_11);
        _result.setOtherList(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfTags);
        final List<String> _tmp_14;
        _tmp_14 = converter.fromString(_tmp_13);
        _result.setTags(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfAttachments);
        final List<String> _tmp_16;
        _tmp_16 = converter.fromString(_tmp_15);
        _result.setAttachments(_tmp_16);
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfStarred);
        _tmp_17 = _tmp_18 != 0;
        _result.setStarred(_tmp_17);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfTone);
        _result.setTone(_tmp_19);
        final Integer _tmp_20;
        // taskTagColor is the only column checked for NULL, so a NULL there reaches setGroupId as
        // null rather than whatever getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmp_20);
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmp_21 = _tmp_22 != 0;
        _result.setDeleted(_tmp_21);
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfLabels);
        final List<String> _tmp_24;
        _tmp_24 = converter.fromString(_tmp_23);
        _result.setLabels(_tmp_24);
        final boolean _tmp_25;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfHidden);
        _tmp_25 = _tmp_26 != 0;
        _result.setHidden(_tmp_25);
        final boolean _tmp_27;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmp_27 = _tmp_28 != 0;
        _result.setTrashed(_tmp_27);
        final boolean _tmp_29;
        final int _tmp_30;
        _tmp_30 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmp_29 = _tmp_30 != 0;
        _result.setFlagged(_tmp_29);
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmp_31);
        final String _tmp_32;
        _tmp_32 = _cursor.getString(_cursorIndexOfNotes);
        _result.setNotes(_tmp_32);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement goes back to Room's pool, both on a normal
      // return and on any exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Task>> getEventTasks() {
    // LIKE with no wildcard matches the whole value, and SQLite's LIKE ignores ASCII case, so
    // 'events' or 'EVENTS' in taskTagName also match; the Office, Home and Inspirational queries
    // work the same way.
    final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName LIKE 'Events' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As with the other LiveData reads, the statement is only built here and handed on to
    // TaskListLiveData32.
    return new TaskListLiveData32(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getOfficeTasks() {
    final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName  LIKE 'Office' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData4(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getHomeTasks() {
    final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName LIKE 'Home' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData42(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getInspirationalTasks() {
    final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName LIKE 'Inspirational' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData5(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getTaggedTasks() {
    // Matches any tag name, as long as isTagAdded is 1 and isTrash is 0.
    final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData6(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public List<Task> getVisibleTasks() {
    // Keeps rows whose three flag columns are all 0, newest first, and returns a fully built list
    // on the calling thread instead of LiveData.
    final String _sql = "SELECT * FROM TaskModel WHERE isHidden = 0 AND isArchived = 0 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("taskRemindTime");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("isWeek");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("isReminder");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("isRepeat");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("taskRemindWeek");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("taskColorCode");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("taskTittle");
      final int _cursorIndexOfOtherList = _cursor.getColumnIndexOrThrow("taskTextList");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("taskAudioPath");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("checkBox");
      final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("isTagAdded");
      final int _cursorIndexOfTone = _cursor.getColumnIndexOrThrow("taskTagName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("taskTagColor");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isFavourite");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("taskTag");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfTrashed = _cursor.getColumnIndexOrThrow("isArchived");
      final int _cursorIndexOfFlagged = _cursor.getColumnIndexOrThrow("isTrash");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("taskTextStyle");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("taskDisplayWeek");
      // The list is presized to the cursor's row count; an empty result gives an empty list, never
      // null.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, in the SQL's
      // created_at order.
      while(_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmp_1);
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSynced);
        _tmp_2 = _tmp_3 != 0;
        _item.setSynced(_tmp_2);
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchived);
        _tmp_4 = _tmp_5 != 0;
        _item.setArchived(_tmp_4);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLocked);
        _tmp_6 = _tmp_7 != 0;
        _item.setLocked(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDetails);
        _item.setDetails(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfOtherList);
        final List<String> _tmp_12;
        _tmp_12 = converter.fromString(_tmp_11);
        _item.setOtherList(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfTags);
        final List<String> _tmp_14;
        _tmp_14 = converter.fromString(_tmp_13);
        _item.setTags(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfAttachments);
        final List<String> _tmp_16;
        _tmp_16 = converter.fromString(_tmp_15);
        _item.setAttachments(_tmp_16);
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfStarred);
        _tmp_17 = _tmp_18 != 0;
        _item.setStarred(_tmp_17);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfTone);
        _item.setTone(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmp_20);
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmp_21 = _tmp_22 != 0;
        _item.setDeleted(_tmp_21);
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfLabels);
        final List<String> _tmp_24;
        _tmp_24 = converter.fromString(_tmp_23);
        _item.setLabels(_tmp_24);
        final boolean _tmp_25;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfHidden);
        _tmp_25 = _tmp_26 != 0;
        _item.setHidden(_tmp_25);
        final boolean _tmp_27;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmp_27 = _tmp_28 != 0;
        _item.setTrashed(_tmp_27);
        final boolean _tmp_29;
        final int _tmp_30;
        _tmp_30 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmp_29 = _tmp_30 != 0;
        _item.setFlagged(_tmp_29);
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmp_31);
        final String _tmp_32;
        _tmp_32 = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmp_32);
        // Each row becomes a fresh Task, appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as getTaskById, and it also runs when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Task> getVisibleTaskList() {
    // Uses the same SQL, column mapping and cleanup as getVisibleTasks, and builds a new list on
    // each call.
    final String _sql = "SELECT * FROM TaskModel WHERE isHidden = 0 AND isArchived = 0 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("taskRemindTime");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("isWeek");
      final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("isReminder");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("isRepeat");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("taskRemindWeek");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("taskColorCode");
      final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("taskTittle");
      final int _cursorIndexOfOtherList = _cursor.getColumnIndexOrThrow("taskTextList");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("taskAudioPath");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("checkBox");
      final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("isTagAdded");
      final int _cursorIndexOfTone = _cursor.getColumnIndexOrThrow("taskTagName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("taskTagColor");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isFavourite");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("taskTag");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfTrashed = _cursor.getColumnIndexOrThrow("isArchived");
      final int _cursorIndexOfFlagged = _cursor.getColumnIndexOrThrow("isTrash");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("taskTextStyle");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("taskDisplayWeek");
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task _item;
        _item = new Task();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmp_1);
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSynced);
        _tmp_2 = _tmp_3 != 0;
        _item.setSynced(_tmp_2);
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchived);
        _tmp_4 = _tmp_5 != 0;
        _item.setArchived(_tmp_4);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLocked);
        _tmp_6 = _tmp_7 != 0;
        _item.setLocked(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDetails);
        _item.setDetails(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfOtherList);
        final List<String> _tmp_12;
        _tmp_12 = converter.fromString(_tmp_11);
        _item.setOtherList(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfTags);
        final List<String> _tmp_14;
        _tmp_14 = converter.fromString(_tmp_13);
        _item.setTags(_tmp_14);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfAttachments);
        final List<String> _tmp_16;
        _tmp_16 = converter.fromString(_tmp_15);
        _item.setAttachments(_tmp_16);
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfStarred);
        _tmp_17 = _tmp_18 != 0;
        _item.setStarred(_tmp_17);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfTone);
        _item.setTone(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmp_20);
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmp_21 = _tmp_22 != 0;
        _item.setDeleted(_tmp_21);
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfLabels);
        final List<String> _tmp_24;
        _tmp_24 = converter.fromString(_tmp_23);
        _item.setLabels(_tmp_24);
        final boolean _tmp_25;
        final int _tmp_26;
        _tmp_26 = _cursor.getInt(_cursorIndexOfHidden);
        _tmp_25 = _tmp_26 != 0;
        _item.setHidden(_tmp_25);
        final boolean _tmp_27;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmp_27 = _tmp_28 != 0;
        _item.setTrashed(_tmp_27);
        final boolean _tmp_29;
        final int _tmp_30;
        _tmp_30 = _cursor.getInt(_cursorIndexOfFlagged);
        _tmp_29 = _tmp_30 != 0;
        _item.setFlagged(_tmp_29);
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmp_31);
        final String _tmp_32;
        _tmp_32 = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmp_32);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Task>> getReminderTasks() {
    // This query has no ORDER BY, so row order is whatever SQLite returns and can differ between
    // emissions.
    final String _sql = "SELECT * FROM TaskModel WHERE isReminder = 1 AND isTrash = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TaskListLiveData7(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Task>> getTasksExcludingTags(final List<String> tagNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled at call time because the number of placeholders depends on the size of
    // the list.
    _stringBuilder.append("SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName NOT IN  (");
    final int _inputSize = tagNames.size();
    // One "?" is added per element, comma-separated: for ["Home", "Office"] the clause becomes
    // "NOT IN  (?,?)"; for an empty list nothing is appended and the statement gets no argument
    // slots.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY created_at desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because this query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : tagNames) {
      // A null element binds SQL NULL. Under SQL's NOT IN rules, a NULL in the list makes the test
      // false or unknown for every row, so no row is returned while any element is null.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Indexes advance in list order, so the first element binds to 1, the second to 2, and so
      // on.
      _argIndex ++;
    }
    // Like the other LiveData reads, the bound statement goes to TaskQueryLiveData and is neither
    // run nor released here.
    return new TaskQueryLiveData(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  @Override
  public LiveData<List<Tag>> getAllTags() {
    // Returns every tag in TagModel without filtering, sorted newest created_at first.
    final String _sql = "SELECT * FROM TagModel ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new TagListLiveData2(this, __db.getQueryExecutor(), _statement).getLiveData();
  }

  // The adapters and LiveData classes of this DAO reach its database and converter through these.
  public static RoomDatabase getDatabase(TaskDaoImpl dao) {
    return dao.__db;
  }

  public static ListStringConverter getConverter(TaskDaoImpl dao) {
    return dao.converter;
  }
}
