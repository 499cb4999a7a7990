/*
 * Lists three overflow strategies: suspend, drop the oldest, or drop the latest.
 */
package unnamed;

public enum OverflowStrategy {
  SUSPEND,

  DROP_OLDEST,

  DROP_LATEST;

  private OverflowStrategy() {}
}
