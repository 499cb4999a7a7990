/*
 * Holds a mutable pair of an int index and a long offset, both public and starting at zero.
 */
package unnamed;

public final class Position {

    public int index;

    public long offset;
}
