/*
 * Iterator variant that adds nextByte, which returns the next element as a primitive byte.
 */
package unnamed;

import java.util.Iterator;

public interface ByteIterator2 extends Iterator {
    public byte nextByte();
}
