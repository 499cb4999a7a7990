/*
 * Reads compressed bytes from a buffered source, decompresses them with a java.util.zip.Inflater
 * and appends the output to the caller's Buffer. The inflater reads directly from the head segment
 * of the source's buffer. pendingBytes records how many bytes were lent this way, so the consumed
 * ones can be skipped from the source afterwards. read returns the number of bytes inflated, or -1
 * once the inflater finishes or needs a dictionary. close ends the inflater and closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflatingSource implements ByteSource {
    /**
     * Bytes of the source's head segment lent to the inflater but not yet skipped from the source;
     * 0 when none are lent.
     */
    public int pendingBytes;
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;

    public InflatingSource(BufferedSourceImpl bufferedSource, Inflater inflater) {
        this.source = bufferedSource;
        this.inflater = inflater;
    }

    @Override // unnamed.ByteSource
    public Deadline timeout() {
        return this.source.timeout();
    }

    @Override // unnamed.ByteSource
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // end() frees the inflater's native resources, and closed makes any later close return at
        // once.
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override // unnamed.ByteSource
    public long read(Buffer sink, long byteCount) {
        try {
            if (byteCount < 0) {
                throw new IllegalArgumentException(StringUtils.concat("byteCount < 0: ", byteCount));
            } else if (this.closed) {
                throw new IllegalStateException("closed");
            } else if (byteCount == 0) {
                return 0;
            }
            while (true) {
                boolean refill = false;
                if (this.inflater.needsInput()) {
                    int i = this.pendingBytes;
                    if (i != 0) {
                        // needsInput means the inflater has consumed all lent bytes, so the whole
                        // pending count is skipped from the source and pendingBytes drops to 0.
                        int remaining = i - this.inflater.getRemaining();
                        this.pendingBytes -= remaining;
                        this.source.skip(remaining);
                    }
                    if (this.inflater.getRemaining() == 0) {
                        // When the source is exhausted, refill is set, so an inflate that produces
                        // nothing ends in EOFException instead of looping forever.
                        if (this.source.exhausted()) {
                            refill = true;
                        } else {
                            // Lends the head segment's readable bytes, limit minus pos, without
                            // copying them; they stay in the source until skipped.
                            BufferSegment bufferSegment = this.source.buffer().head;
                            int i2 = bufferSegment.limit;
                            int i3 = bufferSegment.pos;
                            int i4 = i2 - i3;
                            this.pendingBytes = i4;
                            this.inflater.setInput(bufferSegment.data, i3, i4);
                        }
                    } else {
                        throw new IllegalStateException("?");
                    }
                }
                try {
                    BufferSegment segment = sink.writableSegment(1);
                    // Fills at most the free room in the sink's writable segment, 8192 minus its
                    // limit, and never more than byteCount.
                    int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                    int inflate = this.inflater.inflate(segment.data, segment.limit, toRead);
                    if (inflate > 0) {
                        // Output goes straight into the segment's array, so the segment's limit
                        // and the sink's size are advanced by hand.
                        segment.limit += inflate;
                        long j = sink.size;
                        sink.size = j + inflate;
                        return inflate;
                    }
                    // No output yet and the stream is not done, so the loop feeds more input
                    // unless the source has already run out.
                    if (!this.inflater.finished() && !this.inflater.needsDictionary()) {
                        if (refill) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // At the stream's end, only the consumed part of the lent bytes is skipped:
                    // 100 lent with 30 left skips 70, leaving the trailing 30 in the source.
                    int i6 = this.pendingBytes;
                    if (i6 != 0) {
                        int remaining2 = i6 - this.inflater.getRemaining();
                        this.pendingBytes -= remaining2;
                        this.source.skip(remaining2);
                    }
                    // If the segment obtained for this read received no bytes, it is unlinked from
                    // the sink and recycled.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return -1;
                } catch (DataFormatException e) {
                    // Corrupt compressed data surfaces to the caller as an IOException.
                    throw new IOException(e);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the interface method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
