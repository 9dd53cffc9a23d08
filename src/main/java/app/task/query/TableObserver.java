package app.task.query;

import androidx.room.InvalidationTracker;

import java.util.Set;

/** Invalidates the owning query when one of the observed tables changes. */
public class TableObserver extends InvalidationTracker.Observer {
  public final NoteListLiveData6 owner;

  public TableObserver(NoteListLiveData6 owner, String tableName, String... additionalTables) {
    super(tableName, additionalTables);
    this.owner = owner;
  }

  /**
   * Any change to an observed table invalidates the owner. The set of changed tables is ignored.
   */
  @Override
  public void onInvalidated(Set<String> tables) {
    owner.invalidate();
  }
}
