package unnamed;

/**
 * Where a pooled connection leads. Two addresses are the same target when their urls match, so a
 * connection can be reused for any call to that target.
 */
public final class TargetAddress {
    public final String url;

    public TargetAddress(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TargetAddress && url.equals(((TargetAddress) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
