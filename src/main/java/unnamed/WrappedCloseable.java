/*
 * Hands source to StreamSource, but close only closes the separate closeable and does not call the
 * base close.
 */
package unnamed;

public final class WrappedCloseable extends StreamSource {
    public final RawSource closeable;

    public WrappedCloseable(RawSource source, RawSource closeable) {
        super(source);
        this.closeable = closeable;
    }

    @Override
    public final void close() {
        this.closeable.close();
    }
}
