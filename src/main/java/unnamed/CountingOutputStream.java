/*
 * Output stream wrapper owned by a PdfStreamObject: bytes pass straight to the wrapped stream, and
 * closing stores the owner's byte count as its LENGTH entry and marks the owner's stream as no
 * longer open. Both kind values take the same path in close and write.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FilterOutputStream {
    public final int kind;
    public final PdfStreamObject owner;

    public CountingOutputStream(PdfStreamObject streamObject, OutputStream outputStream, int i) {
        super(outputStream);
        this.kind = i;
        this.owner = streamObject;
    }

    @Override // java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                super.close();
                PdfStreamObject streamObject = this.owner;
                PdfName pdfName = PdfName.LENGTH;
                // The count is read from the owner's counter, not kept by this stream, and
                // narrowed to int, so a count above Integer.MAX_VALUE wraps around.
                streamObject.put(pdfName, (int) streamObject.counter.count);
                this.owner.streamOpen = false;
                return;
            default:
                super.close();
                PdfStreamObject streamObject2 = this.owner;
                PdfName pdfName2 = PdfName.LENGTH;
                streamObject2.put(pdfName2, (int) streamObject2.counter.count);
                this.owner.streamOpen = false;
                return;
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bytes, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                this.out.write(bytes, i, i2);
                return;
            default:
                this.out.write(bytes, i, i2);
                return;
        }
    }
}
