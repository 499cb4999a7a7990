package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered stream that, when binaryContent is set, holds back a trailing CR, LF or CRLF from each
 * write so it can be matched with the next write.
 */
public final class CrlfOutputStream extends BufferedOutputStream {

    public boolean pendingCr;

    public boolean pendingLf;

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
        // A CR still held without an LF is written out, so flush never loses it.
        if (this.pendingCr && !this.pendingLf) {
            write(13);
            this.bytesWritten++;
        }
        this.pendingCr = false;
        this.pendingLf = false;
        super.flush();
    }

    @Override // java.io.BufferedOutputStream, java.io.FilterOutputStream, java.io.OutputStream
    public final synchronized void write(byte[] bArr, int i, int i2) throws IOException {
        boolean z = true;
        boolean z2 = true;
        // The first write of more than 10 bytes decides the mode from its first 10 bytes.
        if (this.bytesWritten == 0 && i2 > 10) {
            int i3 = i;
            int i4 = 0;
            while (true) {
                if (i4 >= 10) {
                    z2 = false;
                    break;
                } else if (bArr[i3] < 9 || (bArr[i3] > 10 && bArr[i3] < 32 && bArr[i3] != 13)) {
                    break;
                } else {
                    i3++;
                    i4++;
                }
            }
            this.binaryContent = z2;
        }
        if (this.binaryContent) {
            if (this.pendingCr) {
                this.pendingCr = false;
                // A held CR followed by a write of a single LF byte writes nothing, and the
                // pending state is cleared.
                if (this.pendingLf || i2 != 1 || bArr[i] != 10) {
                    write(13);
                } else {
                    return;
                }
            }
            if (this.pendingLf) {
                write(10);
                this.pendingLf = false;
            }
            if (i2 > 0) {
                // A trailing CR, LF or CRLF is taken off the end of this write and kept as pending
                // state instead.
                if (bArr[(i + i2) - 1] == 13) {
                    this.pendingCr = true;
                    i2--;
                } else {
                    if (bArr[(i + i2) - 1] == 10) {
                        this.pendingLf = true;
                        i2--;
                        if (i2 <= 0 || bArr[(i + i2) - 1] != 13) {
                            z = false;
                        }
                        if (z) {
                            this.pendingCr = true;
                            i2--;
                        }
                    }
                }
            }
        }
        super.write(bArr, i, i2);
        // Counts only the bytes written in this call, not the held-back ones; once the count is
        // non-zero the mode is never checked again.
        this.bytesWritten += i2;
    }
}
