/*
 * Keeps a list of Tag objects current for one prepared Room query. The first compute() on the
 * given executor registers TagTableObserver2 on the TagModel table. Each run reads id, created_at,
 * tagName and tagColor from every row into a new Tag, and closes the cursor on every path.
 */
package app.task.query;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TagListLiveData2 extends ComputableLiveData<List<Tag>> {
    final RoomSQLiteQuery query;

    final TaskDaoImpl taskDaoImpl;

    /**
     * This strong reference keeps the weakly registered observer alive while this live data
     * exists.
     */
    InvalidationTracker.Observer observer;

    public TagListLiveData2(TaskDaoImpl taskDaoImpl, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.taskDaoImpl = taskDaoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // The query is reused by every run, so it goes back to Room's pool only when this object
        // is collected.
        this.query.release();
    }

    @Override
    public List<Tag> compute() {
        // Register once so that changes to the table recompute this list.
        if (this.observer == null) {
            this.observer = new TagTableObserver2(this, "TagModel");
            TaskDaoImpl.getDatabase(this.taskDaoImpl).getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor _cursor = TaskDaoImpl.getDatabase(this.taskDaoImpl).query(this.query);
        try {
            // Missing columns make getColumnIndexOrThrow throw IllegalArgumentException before any
            // row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
            int _cursorIndexOfTagColor = _cursor.getColumnIndexOrThrow("tagColor");
            ArrayList<Tag> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Tag _item = new Tag();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setTagName(_cursor.getString(_cursorIndexOfTagName));
                // The tagColor column is stored as the tag's description string.
                _item.setDescription(_cursor.getString(_cursorIndexOfTagColor));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
