/*
 * A File with an extra CRC field, which starts at -1.
 */
package unnamed;

import java.io.File;

public final class CrcFile extends File {
    public long crc;

    public CrcFile(File file, String childName) {
        super(file, childName);
        this.crc = -1L;
    }
}
