package app.task.query;

import java.util.Set;

/** Invalidates the owning query when one of the observed tables changes. */
public class TableObserver extends b.x.e_2.b_2 {
  public final QueryLiveData owner;

  public TableObserver(QueryLiveData owner, String tableName, String... additionalTables) {
    super(tableName, additionalTables);
    this.owner = owner;
  }

  /**
   * Any change to an observed table invalidates the owner. The set of changed tables is ignored.
   */
  @Override
  public void c(Set<String> tables) {
    owner.invalidate();
  }
}
