/*
 * Pair of ints read and written directly by callers; both start at 0.
 */
package unnamed;

public final class MutableIntPair {

    public int first;

    public int second;
}
