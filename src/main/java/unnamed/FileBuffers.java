/*
 * Static helpers that move file and stream contents into ByteBuffers. mapFile maps a whole file
 * read-only. readToDirectBuffer copies a stream into an exact-size direct buffer. writeToFile
 * writes a buffer from its start, truncates the file to the written length and flushes it. Stream
 * reads share one 16384-byte scratch array through bufferCache, so repeated reads can avoid a new
 * allocation.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {

    /**
     * Holds at most one spare scratch array. getAndSet(null) hands it to a single caller, so two
     * concurrent readers never use the same array; a reader that finds it empty allocates its own.
     */
    public static final AtomicReference<byte[]> bufferCache = new AtomicReference<>();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            long size = file.length();
            // 2147483647 is Integer.MAX_VALUE, the largest size FileChannel.map accepts; a
            // zero-length file is also rejected, with a different message.
            if (size <= 2147483647L) {
                if (size != 0) {
                    randomAccessFile = new RandomAccessFile(file, "r");
                    fileChannel = randomAccessFile.getChannel();
                    // The mapping stays valid after its channel and file are closed, so both are
                    // closed before the buffer is returned; close errors are ignored.
                    MappedByteBuffer load = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size).load();
                    try {
                        fileChannel.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignored) {
                    }
                    return load;
                }
                throw new IOException("File unsuitable for memory mapping");
            }
            throw new IOException("File too large to map into memory");
        } catch (Throwable th) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
    }

    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outArray = new ByteArrayOutputStream(16384);
        AtomicReference<byte[]> atomicBuffer = FileBuffers.bufferCache;
        byte[] buffer = atomicBuffer.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }
        while (true) {
            // Each read appends length bytes, and a return of 0 simply loops again; only -1, end
            // of stream, leaves the loop.
            int length = inputStream.read(buffer);
            if (length >= 0) {
                outArray.write(buffer, 0, length);
            } else {
                atomicBuffer.set(buffer);
                // The scratch array goes back to the cache before the result is built. The direct
                // buffer is sized to the exact byte count and rewound, so reading starts at 0.
                return rewind(ByteBuffer.allocateDirect(outArray.toByteArray().length).put(outArray.toByteArray()));
            }
        }
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Only the position is reset, through the Buffer type; the limit is untouched, so a buffer
        // just filled by put reads back from 0 to its capacity.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    /**
     * Writes the whole buffer from position 0 and forces it to disk. Any trailing bytes of an
     * older longer file are cut off.
     */
    public static void writeToFile(ByteBuffer data, File file) throws IOException {
        RandomAccessFile raf = null;
        FileChannel fileChannel = null;
        try {
            rewind(data);
            raf = new RandomAccessFile(file, "rw");
            fileChannel = raf.getChannel();
            fileChannel.write(data);
            // Truncating at the position after the write removes tail bytes left by an older,
            // longer file; for example, 10 bytes written over a 25-byte file leave 10.
            // force(false) flushes content without requiring metadata.
            fileChannel.truncate(fileChannel.position());
            fileChannel.force(false);
            fileChannel.close();
            raf.close();
        } catch (Throwable th) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        // On the normal path the channel and file are already closed; closing again has no effect,
        // and errors are ignored.
        try {
            fileChannel.close();
        } catch (IOException ignored) {
        }
        try {
            raf.close();
        } catch (IOException ignored) {
        }
    }
}
