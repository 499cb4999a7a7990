package unnamed;

/**
 * One marker in a position-sorted list: its position (shifted when items are inserted or
 * removed before it), the attribute bits it carries, and whether it matches any attribute.
 */
public final class IntervalEntry {
    public int position;
    public int attrMask;
    public boolean matchesAny;

    public IntervalEntry(int position, int attrMask, boolean matchesAny) {
        this.position = position;
        this.attrMask = attrMask;
        this.matchesAny = matchesAny;
    }
}
