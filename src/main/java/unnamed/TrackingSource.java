/*
 * A BaseSource that records when the underlying read reports end of input and calls
 * endOfInput(true, null) at that point. Closing before exhaustion calls endOfInput(false, null)
 * instead. A repeated close does nothing.
 */
package unnamed;

public final class TrackingSource extends BaseSource {
    public boolean exhausted;

    public TrackingSource(SourceOwner owner) {

        super(owner);
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        if (!exhausted) {

            endOfInput(false, null);
        }
        closed = true;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException(StringUtils.concat("byteCount < 0: ", byteCount));
        }
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // After exhaustion, reads return -1 without calling the underlying read again.
        if (this.exhausted) {
            return -1L;
        }

        long bytesRead = super.read(sink, byteCount);
        if (bytesRead == -1) {
            this.exhausted = true;
            endOfInput(true, null);
            return -1L;
        }
        return bytesRead;
    }
}
