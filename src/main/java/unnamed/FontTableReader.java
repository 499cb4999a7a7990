/*
 * Reads an sfnt (TrueType/OpenType) font file into memory and collects strings from its name table
 * into a ConfigHolder2. readFontTable loads every byte, then walks the file header, the table
 * directory and the name records using the big-endian readers below. Those readers share the
 * position field, move it forward and throw EOFException at fileSize; seek jumps to an absolute
 * offset. Directory entries are stored in the holder's map keyed by FontTableTag, and the name
 * table is found through FontTableTag.TARGET_TAG.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;

public final class FontTableReader {
    /**
     * Index of the next byte to read; every read advances it and seek sets it directly.
     */
    public int position;
    public byte[] data;
    /**
     * Length of data: reads at or past it throw EOFException, while seek accepts exactly this
     * value.
     */
    public int fileSize;

    public static ConfigHolder2 readFontTable(String filename) throws IOException {
        // Read the whole file into memory
        ConfigHolder2 info = new ConfigHolder2(1);
        FontTableReader table = new FontTableReader();
        File file = new File(filename);
        InputStream fis = new FileInputStream(file);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Copies the file in 4096-byte chunks until read returns -1; the finally block closes
            // the stream even if a read fails.
            byte[] buff = new byte[1024 * 4];
            int nRead = 0;
            while (-1 != (nRead = fis.read(buff))) {
                bos.write(buff, 0, nRead);
            }

            table.data = bos.toByteArray();
            table.fileSize = table.data.length;
            table.position = 0;
        } finally {
            fis.close();
        }
        // From here on info.text holds the reader, so every reader cast from it below is the same
        // object sharing one position.
        info.text = table;

        // Skip the font version.
        FontTableReader fte = (FontTableReader)info.text;
        fte.readUnsignedByte();
        fte.readUnsignedByte();
        fte.readUnsignedByte();
        fte.readUnsignedByte();

        // Number of directory tables.
        int numtables = ((FontTableReader)info.text).readUInt16();
        // Skip the remainder of the header.
        fte = (FontTableReader)info.text;
        // After 4 version bytes and the 2-byte table count, these 6 bytes (search range, entry
        // selector, range shift) bring the position to 12, where the directory starts.
        fte.seek(fte.position + 6L);

        info.icon = new HashMap();

        // With a table count of 0 the directory is empty and the name table lookup below finds
        // nothing.
        final DirectoryTableEntry[] dirEntries = new DirectoryTableEntry[numtables];
        for (int table_index = 0; table_index < numtables ; ++table_index) {
            dirEntries[table_index] = new DirectoryTableEntry();

            // Read the directory table.
            DirectoryTableEntry dte = dirEntries[table_index];

            fte = (FontTableReader)info.text;
            // Each directory entry is 16 bytes: a 4-byte tag, a 4-byte checksum passed over by the
            // seek, then the table's offset and length as unsigned 32-bit values.
            byte b0 = fte.readByte();
            dte.dirTab[0] = b0;
            dte.dirTab[1] = fte.readByte();
            dte.dirTab[2] = fte.readByte();
            dte.dirTab[3] = fte.readByte();
            FontTableReader fte2 = (FontTableReader)info.text;
            fte2.seek(fte2.position + 4L);
            dte.offset = fte.readUInt32();
            dte.bytesToUpload = fte.readUInt32();

            // ISO-8859-1 maps each byte to one character, so the four tag bytes become a
            // four-character key.
            String tableName = new String(dte.dirTab, "ISO-8859-1");
            ((HashMap)info.icon).put(new FontTableTag(tableName), dirEntries[table_index]);
        }

        ((HashMap)info.icon).put(FontTableTag.CURRENT_POSITION_TAG,
            new DirectoryTableEntry(((FontTableReader)info.text).position));
        // Jump into the name table, past its format field.
        fte = (FontTableReader)info.text;
        // If no entry matches TARGET_TAG, no seek happens and the name records are read from just
        // after the directory.
        DirectoryTableEntry nameTable = (DirectoryTableEntry)((HashMap)info.icon).get(FontTableTag.TARGET_TAG);
        if (nameTable != null) {
            fte.seek(nameTable.offset + 2L);
        }

        // Now read the name table
        int ntoffset = ((FontTableReader)info.text).position;
        // The record count and the storage offset follow the format field; the storage offset is
        // counted from the table start, and ntoffset is already 2 past it, hence the -2. For a
        // table at 1000, ntoffset is 1002 and a stored offset of 54 gives storage at 1054.
        int numRecords = ((FontTableReader)info.text).readUInt16();
        int storageOffset = ((FontTableReader)info.text).readUInt16() + ntoffset -2;

        // Records start 4 bytes after ntoffset and are 12 bytes each; this offset is kept apart
        // because reading a string moves the position elsewhere.
        int fontNameTableOffset = ntoffset + 4;
        for (int i = 0; i < numRecords; i++)
        {
            ((FontTableReader)info.text).seek(fontNameTableOffset);
            int platformId = ((FontTableReader)info.text).readUInt16();
            int encodingId = ((FontTableReader)info.text).readUInt16();
            int LanguageId = ((FontTableReader)info.text).readUInt16();
            int descriptorId = ((FontTableReader)info.text).readUInt16();
            int nameLen = ((FontTableReader)info.text).readUInt16();

            // Only platforms 1 and 3 with encoding 0 or 1 are decoded; other records are passed
            // over but still advance fontNameTableOffset.
            if ((platformId == 1 || platformId == 3) && (encodingId == 0 || encodingId == 1))
            {
                FontTableReader fte3 = (FontTableReader)info.text;
                // The last field of the record is the string's offset inside storage, read here
                // and then jumped to.
                fte3.seek(fte3.readUInt16() + storageOffset);
                String name;
                if (platformId == 3)
                {
                    FontTableReader reader = (FontTableReader)info.text;
                    int start = reader.position;
                    // Checking the length first makes a string that runs past the file throw
                    // EOFException rather than fail inside System.arraycopy.
                    if (nameLen + start > reader.fileSize) {
                        throw new EOFException("Reached EOF, file size=" + reader.fileSize);
                    }
                    byte[] nameBytes = new byte[nameLen];
                    System.arraycopy(reader.data, start, nameBytes, 0, nameLen);
                    reader.position += nameLen;
                    // Platform 3 strings are always decoded as UTF-16 big-endian.
                    name = new String(nameBytes, "UTF-16BE");
                }
                else
                {
                    FontTableReader reader = (FontTableReader)info.text;
                    int start = reader.position;
                    if (nameLen + start > reader.fileSize) {
                        throw new EOFException("Reached EOF, file size=" + reader.fileSize);
                    }
                    byte[] nameBytes = new byte[nameLen];
                    System.arraycopy(reader.data, start, nameBytes, 0, nameLen);
                    reader.position += nameLen;
                    // Other strings count as UTF-16BE when their first byte is 0, otherwise as
                    // ISO-8859-1 with one byte per character; bytes 00 41 thus give "A".
                    name = new String(nameBytes, nameLen >0 && nameBytes[0] ==0 ? "UTF-16BE" : "ISO-8859-1");
                }

                // Name ids 1 and 16 are added to the tags set. For ids 2, 6 and 0 the first string
                // found is kept, and for id 4 a platform 3 record with language 1033 replaces any
                // earlier value.
                switch (descriptorId)
                {
                    case 1: ((HashSet)info.tags).add(name); break;
                    case 2:
                        if (((String)info.lazyValue).length() == 0) {
                            info.lazyValue = name;
                        }
                        break;
                    case 4:
                        if (((String)info.extraData).length() == 0 || (platformId ==3 && LanguageId == 1033)) {
                            info.extraData = name;
                        }
                        break;
                    case 6:
                        if (((String)info.mainData).length() == 0) {
                            info.mainData = name;
                        }
                        break;
                    case 16: ((HashSet)info.tags).add(name); break;
                    case 0:
                        if (((String)info.listener).length() == 0) {
                            info.listener = name;
                        }
                        break;
                }
            }
            // Moves on by the fixed record size whether or not the record was decoded.
            fontNameTableOffset += 12;
        }
        return info;
    }

    public byte readByte() throws EOFException {
        int pos = position;
        if (pos >= fileSize) {
            throw new EOFException("Reached EOF, file size=" + fileSize);
        }
        byte val = data[pos];
        position++;
        return val;
    }

    public int readUnsignedByte() throws EOFException {
        // Java bytes are signed, so adding 256 turns -1 into 255 and keeps results in 0..255.
        int v = readByte();
        if (v < 0) {
            v += 256;
        }
        return v;
    }

    public long readUInt32() throws EOFException {
        int i[] = new int[4];
        i[0] = readUnsignedByte();
        i[1] = readUnsignedByte();
        i[2] = readUnsignedByte();
        i[3] = readUnsignedByte();
        long retval = 0;

        // Big-endian: bytes 00 00 01 02 give 258; a long keeps values above Integer.MAX_VALUE
        // positive.
        for (int j = 0; j < 4; j++)
        {
            retval = retval << 8;
            retval += i[j];
        }
        return retval;
    }

    public int readUInt16() throws EOFException {
        // High byte first, so bytes 01 02 give 256 + 2 = 258.
        int retval = readUnsignedByte() << 8;
        retval += readUnsignedByte();
        return retval;
    }

    public void seek(long position) throws EOFException {
        // A target equal to fileSize is allowed, leaving the position at the end, and the next
        // read then throws.
        if ((position > fileSize) || (position < 0)) {
            throw new EOFException("Reached EOF, file size=" + fileSize + " offset=" + position);
        }
        // The check above bounds the value by fileSize, an int, so the cast keeps it unchanged.
        this.position = (int)position;
    }

}
