package unnamed;

import java.io.IOException;

/**
 * Reads data from a source.
 */
public interface DataReader {

  /**
   * Reads one unsigned byte.
   */
  public abstract short getUInt8() throws IOException;

  /**
   * Reads an unsigned 16-bit value.
   */
  public abstract int getUInt16() throws IOException;

  /**
   * Skips over bytes of the source and returns how many were skipped.
   */
  public abstract long skip(long amount) throws IOException;

  /**
   * Reads up to the given number of bytes into the buffer and returns how many were read.
   */
  public abstract int read(final byte[] buffer, final int amount)
      throws IOException;

}
