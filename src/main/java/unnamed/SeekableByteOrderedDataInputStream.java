/*
 * Adds absolute seeking to a byte-ordered input stream by marking the start of the data with an
 * unlimited read limit. Streams that do not support mark are rejected in the constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {

  public SeekableByteOrderedDataInputStream(byte[] bytes) {
    super(bytes);
    dataInputStream.mark(Integer.MAX_VALUE);
  }

  public SeekableByteOrderedDataInputStream(InputStream inputStream) {
    super(inputStream);
    if (!inputStream.markSupported()) {
      throw new IllegalArgumentException(
              "Cannot create SeekableByteOrderedDataInputStream with stream " + "that does not support mark/reset");
    }
    dataInputStream.mark(Integer.MAX_VALUE);
  }

  public final void seekTo(long offset) throws IOException {
    // Seeking backwards resets to the mark and skips from 0, while seeking forwards skips only the
    // difference. Example: at position 100, seekTo(40) resets and skips 40, and seekTo(150) skips
    // 50.
    if (position > offset) {
      position = 0;
      dataInputStream.reset();
    } else {
      offset -= position;
    }
    skipFully((int) offset);
  }
}
