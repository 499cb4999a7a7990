/*
 * Mutable pair of long values marking a start and an end.
 */
package unnamed;

public final class TimeRange {

    public long start;
    public long end;
}
