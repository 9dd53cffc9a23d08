/*
 * Keeps a list of tags in step with the TagModel table in the same way the note list does. The
 * first compute registers a TagTableObserver, each compute runs the shared query and turns the
 * rows into Tag objects, and finalize releases the query.
 */
package app.task.query;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.model.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TagListLiveData extends ComputableLiveData<List<Tag>>
{
    /**
     * Held here because the tracker keeps only a weak reference to the observer.
     */
    public InvalidationTracker.Observer observer;
    public final NoteDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

    public TagListLiveData(final NoteDaoImpl daoImpl, final Executor executor, final RoomSQLiteQuery query) {
        super(executor);

        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public List<Tag> compute() {
        // Register once so that changes to the table recompute the list
        if (observer == null) {
            observer = new TagTableObserver(this, "TagModel");
            NoteDaoImpl.getDatabase(daoImpl).getInvalidationTracker().addWeakObserver(observer);
        }

        Cursor c = NoteDaoImpl.getDatabase(daoImpl).query(query);

        try {
            final int columnIndexOrThrow = c.getColumnIndexOrThrow("id");
            final int columnIndexOrThrow2 = c.getColumnIndexOrThrow("created_at");
            final int columnIndexOrThrow3 = c.getColumnIndexOrThrow("tagName");
            final int columnIndexOrThrow4 = c.getColumnIndexOrThrow("tagColor");

            // An empty table gives an empty list rather than null.
            final List<Tag> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final Tag tag = new Tag();
                tag.setId(c.getInt(columnIndexOrThrow));
                tag.setCreatedTime(c.getLong(columnIndexOrThrow2));
                tag.setTagName(c.getString(columnIndexOrThrow3));
                // The tagColor column goes into the tag's description property, the same pairing
                // that TagUpdateAdapter writes back at placeholder 4.
                tag.setDescription(c.getString(columnIndexOrThrow4));
                list.add(tag);
            }
            return list;
        } finally {
            // Closing the cursor in finally frees it even when a missing column throws.
            c.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
