/*
 * Reads a TrueType or OpenType file and returns its readable name. read scans the table directory
 * for the "name" table and walks its name records. It decodes the first full name (id 4) and the
 * first family name (id 1) it meets. The full name is preferred. An IOException is thrown when the
 * table or any name is missing.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the name of a TrueType or OpenType font file from its "name" table: the full font name
 * (name id 4), else the family name (name id 1).
 */
public final class FontNameReader {
    public final String fontName;

    private FontNameReader(String fontName) {
        this.fontName = fontName;
    }

    public static FontNameReader read(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // Skips the 4-byte sfnt version to reach the table count.
            file.seek(4);
            int numTables = file.readUnsignedShort();
            long nameOffset = -1;
            for (int i = 0; i < numTables; i++) {
                // Table records start at byte 12 and are 16 bytes each (tag, checksum, offset,
                // length); for example, record 2 starts at 12 + 32 = 44.
                file.seek(12 + i * 16L);
                byte[] tag = new byte[4];
                file.readFully(tag);
                // Checksum is skipped.
                file.readInt();
                // Masked so an offset at or above 2^31 stays positive instead of turning negative.
                long offset = file.readInt() & 0xFFFFFFFFL;
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    nameOffset = offset;
                    break;
                }
            }
            if (nameOffset < 0) {
                throw new IOException("No name table in " + path);
            }
            // Skips the 2-byte format field; count and the string storage offset follow.
            file.seek(nameOffset + 2);
            int count = file.readUnsignedShort();
            int stringOffset = file.readUnsignedShort();
            String family = null;
            String fullName = null;
            for (int i = 0; i < count; i++) {
                // Name records start 6 bytes into the table and are 12 bytes each: platform,
                // encoding, language, name id, length, offset.
                file.seek(nameOffset + 6 + i * 12L);
                int platformId = file.readUnsignedShort();
                // Encoding and language are ignored, so the first matching record of any language
                // wins.
                file.readUnsignedShort();
                file.readUnsignedShort();
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if (nameId != 1 && nameId != 4) {
                    continue;
                }
                byte[] bytes = new byte[length];
                // String offsets count from the string storage, which itself starts stringOffset
                // bytes into the table.
                file.seek(nameOffset + stringOffset + offset);
                file.readFully(bytes);
                // Windows and Unicode platform names are UTF-16BE, Macintosh names are single byte.
                String name = platformId == 1 ? new String(bytes, StandardCharsets.ISO_8859_1)
                        : new String(bytes, StandardCharsets.UTF_16BE);
                if (nameId == 4 && fullName == null) {
                    fullName = name;
                } else if (nameId == 1 && family == null) {
                    family = name;
                }
            }
            // A family name is used only when no full name was found; an empty full name still
            // wins and then fails the check below.
            String found = fullName != null ? fullName : family;
            if (found == null || found.isEmpty()) {
                throw new IOException("No font name in " + path);
            }
            return new FontNameReader(found);
        }
    }
}
