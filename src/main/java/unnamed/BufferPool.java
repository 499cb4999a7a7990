package unnamed;

import java.util.ArrayList;

/**
 * Reuses byte buffers between stream writes, so each write does not allocate a new 64 KB array.
 */
public final class BufferPool {
    public final ArrayList<byte[]> buffers = new ArrayList<>();

    /** A pooled byte array of at least size bytes, or a new one. */
    public synchronized Object obtain(Class arrayClass, int size) {
        for (int i = 0; i < buffers.size(); i++) {
            if (buffers.get(i).length >= size) {
                return buffers.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void release(Object array) {
        buffers.add((byte[]) array);
    }
}
