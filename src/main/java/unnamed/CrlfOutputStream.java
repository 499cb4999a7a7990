/*
 * Buffers bytes for another stream and, in one mode, holds back the CR, LF or CRLF that ends each
 * write, emitting it at the start of the next write. The mode is fixed by the first write longer
 * than 10 bytes made before anything was counted: a control byte other than tab, LF or CR among
 * its first 10 bytes sets binaryContent. write and flush are synchronized and share the pending
 * flags and the byte count.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CrlfOutputStream extends BufferedOutputStream {

    public boolean pendingCr;

    public boolean pendingLf;

    /**
     * Counts bytes passed to super.write and CRs written by flush; CR and LF bytes emitted at the
     * start of a write are not counted.
     */
    public int bytesWritten;

    public boolean binaryContent;

    public CrlfOutputStream(OutputStream outputStream) {
        super(outputStream);
        this.pendingCr = false;
        this.pendingLf = false;
        this.bytesWritten = 0;
    }

    @Override // java.io.BufferedOutputStream, java.io.FilterOutputStream, java.io.OutputStream, java.io.Flushable
    public final synchronized void flush() throws IOException {
        // A held LF, alone or after a held CR, is cleared here without being written.
        if (this.pendingCr && !this.pendingLf) {
            write(13);
            this.bytesWritten++;
        }
        this.pendingCr = false;
        this.pendingLf = false;
        super.flush();
    }

    @Override // java.io.BufferedOutputStream, java.io.FilterOutputStream, java.io.OutputStream
    public final synchronized void write(byte[] buffer, int offset, int length) throws IOException {
        boolean z = true;
        boolean isBinary = true;
        // The first write of more than 10 bytes decides the mode from its first 10 bytes.
        if (this.bytesWritten == 0 && length > 10) {
            int pos = offset;
            int scanned = 0;
            while (true) {
                if (scanned >= 10) {
                    isBinary = false;
                    break;
                } else if (buffer[pos] < 9 || (buffer[pos] > 10 && buffer[pos] < 32 && buffer[pos] != 13)) {
                    break;
                } else {
                    pos++;
                    scanned++;
                }
            }
            this.binaryContent = isBinary;
        }
        // If the first write had 10 bytes or fewer, bytesWritten is already nonzero and
        // binaryContent keeps its default false.
        if (this.binaryContent) {
            if (this.pendingCr) {
                this.pendingCr = false;
                // A CR held from before, followed by a write of exactly one LF byte with no LF
                // pending, returns without writing either byte.
                if (this.pendingLf || length != 1 || buffer[offset] != 10) {
                    write(13);
                } else {
                    return;
                }
            }
            if (this.pendingLf) {
                write(10);
                this.pendingLf = false;
            }
            // Example: writing "ab\r\n" holds the LF, then the CR before it, and sends "ab"; a
            // following write of "cd" first writes CR and LF, giving "ab\r\ncd".
            if (length > 0) {
                if (buffer[(offset + length) - 1] == 13) {
                    this.pendingCr = true;
                    length--;
                } else {
                    if (buffer[(offset + length) - 1] == 10) {
                        this.pendingLf = true;
                        length--;
                        // The CR is held too only when a byte remains before the LF and that byte
                        // is 13.
                        if (length <= 0 || buffer[(offset + length) - 1] != 13) {
                            z = false;
                        }
                        if (z) {
                            this.pendingCr = true;
                            length--;
                        }
                    }
                }
            }
        }
        super.write(buffer, offset, length);
        this.bytesWritten += length;
    }
}
