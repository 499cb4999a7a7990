/*
 * Wraps an output stream and reverses row-based prediction as bytes arrive. Incoming bytes fill
 * currentRow; each complete row is reconstructed against lastRow and written out, then the two
 * buffers swap. PNG mode consumes one filter byte per row before the row data, while TIFF mode has
 * none. close passes any incomplete row through undecoded.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Undoes a PDF stream's predictor while the decoded bytes are written: TIFF predictor 2
 * (horizontal differencing) or PNG predictors (10..15, each row starting with its filter type).
 */
public final class CompressedOutputStream extends FilterOutputStream {
    public final int predictor;
    public final int bytesPerPixel;
    public final int rowLength;
    public byte[] currentRow;
    public byte[] lastRow;
    public int currentRowPos;
    // PNG rows carry a filter byte before their data; -1 until it is read.
    public int rowFilter = -1;

    public CompressedOutputStream(OutputStream out, int predictor, int colors, int bitsPerComponent, int columns) {
        super(out);
        this.predictor = predictor;
        // Bytes per pixel rounds up and is at least 1. For example, 3 colours at 8 bits give 3,
        // and 1 colour at 1 bit gives 1, so sub-byte formats predict against the previous byte.
        this.bytesPerPixel = Math.max(1, (colors * bitsPerComponent + 7) / 8);
        // Row length in bytes, rounded up; for example, 10 columns of 1 colour at 1 bit give
        // (10+7)/8 = 2 bytes.
        this.rowLength = (columns * colors * bitsPerComponent + 7) / 8;
        this.currentRow = new byte[this.rowLength];
        this.lastRow = new byte[this.rowLength];
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            if (this.predictor >= 10 && this.rowFilter == -1) {
                this.rowFilter = bytes[i] & 0xff;
                continue;
            }
            this.currentRow[this.currentRowPos++] = bytes[i];
            if (this.currentRowPos == this.rowLength) {
                flushRow();
            }
        }
    }

    private void flushRow() throws IOException {
        // PNG filter bytes 0 to 4 map to types 10 to 14, so one switch serves both predictor
        // families; filter values above 4 fall to the default and pass through unchanged.
        int type = this.predictor >= 10 ? this.rowFilter + 10 : this.predictor;
        byte[] row = this.currentRow;
        byte[] up = this.lastRow;
        int bpp = this.bytesPerPixel;
        for (int i = 0; i < row.length; i++) {
            // left and upperLeft are 0 within the first pixel, and lastRow starts zeroed, so the
            // first row predicts from zero neighbours.
            int left = i >= bpp ? row[i - bpp] & 0xff : 0;
            int above = up[i] & 0xff;
            int upperLeft = i >= bpp ? up[i - bpp] & 0xff : 0;
            int value = row[i] & 0xff;
            switch (type) {
                case 2: // TIFF: add the pixel to the left
                case 11: // PNG Sub
                    value += left;
                    break;
                case 12: // PNG Up
                    value += above;
                    break;
                case 13: // PNG Average
                    // Example: left 10 and above 21 add (31)/2 = 15; the sum wraps modulo 256 when
                    // cast back to a byte.
                    value += (left + above) / 2;
                    break;
                case 14: // PNG Paeth
                    int p = left + above - upperLeft;
                    int pa = Math.abs(p - left);
                    int pb = Math.abs(p - above);
                    int pc = Math.abs(p - upperLeft);
                    value += pa <= pb && pa <= pc ? left : (pb <= pc ? above : upperLeft);
                    break;
                default: // None
                    break;
            }
            row[i] = (byte) value;
        }
        this.out.write(row, 0, row.length);
        // Swapping reuses the decoded row as the next row's above row without copying; the old
        // lastRow buffer is then overwritten.
        this.currentRow = up;
        this.lastRow = row;
        this.currentRowPos = 0;
        this.rowFilter = -1;
    }

    @Override
    public void close() throws IOException {
        // A last partial row is written as it is.
        if (this.currentRowPos > 0) {
            this.out.write(this.currentRow, 0, this.currentRowPos);
            this.currentRowPos = 0;
        }
        super.close();
    }
}
