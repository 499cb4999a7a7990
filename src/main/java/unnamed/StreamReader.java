/*
 * A closeable byte source with a position that supports reading ahead and pushing bytes back, so
 * callers can peek or unread before going on; every operation may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface StreamReader extends Closeable {

    long getPosition() throws IOException;
    byte[] readBytes(int len) throws IOException;
    void unread(byte[] buffer) throws IOException;
    void unread(int count) throws IOException;
    int read() throws IOException;
    boolean isAtEnd() throws IOException;
    void readFully(int len, byte[] buffer) throws IOException;
    int peek() throws IOException;
    int read(byte[] buffer) throws IOException;
}
