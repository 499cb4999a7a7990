package unnamed;

/**
 * A unique marker value, compared by identity, told apart from its siblings by a number.
 */
public final class IndexedMarker {
    public final int index;

    public IndexedMarker(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "Marker(" + index + ")";
    }
}
