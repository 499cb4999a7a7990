package unnamed;

/**
 * A paint given as url(#id): the id of a gradient or pattern, and the paint to use when that
 * element can't be found (null when none was given).
 */
public final class PaintReference extends PaintValue {
    public final String href;
    public final PaintValue fallback;

    public PaintReference(String href, PaintValue fallback) {
        this.href = href;
        this.fallback = fallback;
    }

    @Override
    public final String toString() {
        return href + " " + fallback;
    }
}
