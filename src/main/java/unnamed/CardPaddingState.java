/*
 * Holds two public boolean flags and a public int that starts at -1.
 */
package unnamed;

public final class CardPaddingState {
    public boolean compatPadding;
    public int lastBound = -1;
    public boolean preventOverlap;
}
