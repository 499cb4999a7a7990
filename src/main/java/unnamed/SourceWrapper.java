/*
 * Adapts a byte source in one of two ways chosen by kind. Kind 1 reads from an InputStream: it
 * checks a Timeout before each read and copies bytes straight into the buffer's writable segment.
 * Kind 0 wraps another ByteSource so that every read and close runs between AsyncTimeout enter and
 * exit. When the timeout has fired, an IOException is replaced by the timeout's wrapped exception.
 * The fields are typed Object and cast per kind, so wrapped and delegate swap roles between the
 * two constructors.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceWrapper implements ByteSource {
    public final int kind;
    public final Object wrapped;
    public final Object delegate;

    /**
     * Kind 1: delegate holds the Timeout and wrapped holds the stream.
     */
    public SourceWrapper(Timeout timeout, InputStream inputStream) {
        this.kind = 1;
        this.delegate = timeout;
        this.wrapped = inputStream;
    }

    /**
     * Kind 0: wrapped holds the timeout helper, which every method casts to AsyncTimeout, and
     * delegate holds the inner source.
     */
    public SourceWrapper(AsyncTimeoutHelper asyncTimeoutHelper, SourceWrapper sourceWrapper) {
        this.kind = 0;
        this.wrapped = asyncTimeoutHelper;
        this.delegate = sourceWrapper;
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (AsyncTimeout) this.wrapped;
            default:
                return (Timeout) this.delegate;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.wrapped;
                    // Each path through the kind 0 block calls exit exactly once: with true after
                    // a normal return, and with false from the outer catch on any failure,
                    // including the rethrown IOException.
                    asyncTimeout.enter();
                    boolean completed = true;
                    try {
                        try {
                            ((ByteSource) this.delegate).close();
                        } catch (IOException e) {
                            // An IOException goes through unchanged unless the timeout has fired,
                            // in which case wrapException's result is thrown instead.
                            if (!asyncTimeout.hasTimedOut()) {
                                throw e;
                            }
                            throw asyncTimeout.wrapException(e);
                        }
                    } catch (Throwable thrown) {
                        completed = false;
                        asyncTimeout.exit(completed);
                        throw thrown;
                    }
                    asyncTimeout.exit(true);
                    return;
                default:
                    ((InputStream) this.wrapped).close();
                    return;
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions out of a method whose signature declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((ByteSource) this.delegate) + ")";
            default:
                return "source(" + ((InputStream) this.wrapped) + ")";
        }
    }

    @Override
    public final long read(Buffer2 buffer2, long byteCount) {
        try {
            switch (this.kind) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.wrapped;
                    asyncTimeout.enter();
                    boolean completed = true;
                    long result;
                    try {
                        try {
                            // the delegate's read may throw IOException without declaring it
                            if (false) {
                                throw (IOException) null;
                            }
                            result = ((ByteSource) this.delegate).read(buffer2, byteCount);
                        } catch (IOException e) {
                            if (!asyncTimeout.hasTimedOut()) {
                                throw e;
                            }
                            throw asyncTimeout.wrapException(e);
                        }
                    } catch (Throwable thrown) {
                        completed = false;
                        asyncTimeout.exit(completed);
                        throw thrown;
                    }
                    asyncTimeout.exit(true);
                    return result;
                default:
                    long bytesRead = 0;
                    // A negative count is rejected. A zero count returns 0 without touching the
                    // stream or checking the deadline.
                    if (byteCount < 0) {
                        throw new IllegalArgumentException(StringUtils.format("byteCount < 0: ", byteCount));
                    } else if (byteCount == 0) {
                        return 0;
                    } else {
                        try {
                            ((Timeout) this.delegate).throwIfReached();
                            BufferSegment writableSegment = buffer2.writableSegment(1);
                            // A read never goes past the end of one 8192-byte segment: with limit at
                            // 8000 and byteCount 1000, only 192 bytes are requested.
                            int toRead = (int) Math.min(byteCount, (long) (8192 - writableSegment.limit));
                            int read = ((InputStream) this.wrapped).read(writableSegment.data, writableSegment.limit, toRead);
                            if (read == -1) {
                                // At end of stream, a segment that received no bytes (limit equals
                                // pos) is unlinked by moving head to the segment's next and is
                                // returned to the pool. A segment already holding data stays in
                                // place.
                                if (writableSegment.limit == writableSegment.pos) {
                                    buffer2.head = writableSegment.next();
                                    SegmentPool.recycle(writableSegment);
                                }
                                return -1;
                            }
                            // The segment limit, the returned count and the buffer size all
                            // move by the same amount, keeping the buffer size equal to the bytes
                            // held.
                            writableSegment.limit += read;
                            bytesRead = (long) read;
                            buffer2.size += bytesRead;
                            return bytesRead;
                        } catch (AssertionError error) {
                            // Only an AssertionError that has a cause and a message containing
                            // "getsockname failed" becomes an IOException; any other assertion
                            // error propagates as is.
                            if (error.getCause() == null || error.getMessage() == null || !error.getMessage().contains("getsockname failed")) {
                                throw error;
                            }
                            throw new IOException(error);
                        }
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // rethrows checked exceptions that the interface methods do not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
