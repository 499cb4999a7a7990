package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * HPACK header block encoder with a dynamic table. Table entries sit contiguously from headIndex +
 * 1 up to the last slot, newest first.
 */
public final class HpackEncoder {
  public final Buffer2 sink;
  /**
   * lowWaterMark holds the smallest size set since the last block. It is reset to MAX_VALUE once
   * emitted.
   */
  public boolean sizeUpdatePending;
  public int lowWaterMark = Integer.MAX_VALUE;

  public HeaderField[] dynamicTable = new HeaderField[8];
  // Array is populated back to front, so new entries always have lowest index.
  public int headIndex = dynamicTable.length - 1;
  public int entryCount = 0;
  // Current size in bytes
  public int dynamicTableSize = 0;
  public int maxDynamicTableSize = 4096;

  public HpackEncoder(Buffer2 sink) {
    this.sink = sink;
  }

  /** Evict headers starting from the rear of the header field table. */
  public final void evictToFit(int headerSize) {
    if (headerSize > 0) {
      int bytesToFree = headerSize;
      int entriesToFree = 0;
      for (int i = dynamicTable.length - 1; i >= headIndex && bytesToFree > 0; i--) {
        bytesToFree -= dynamicTable[i].size;
        dynamicTableSize -= dynamicTable[i].size;
        entryCount--;
        entriesToFree++;
      }
      // Moves the surviving entries to the rear so they still end at the last slot.
      System.arraycopy(
          dynamicTable, headIndex + 1, dynamicTable, headIndex + 1 + entriesToFree, entryCount);
      Arrays.fill(dynamicTable, headIndex + 1, headIndex + 1 + entriesToFree, null);
      headIndex += entriesToFree;
    }
  }

  public final void addEntry(HeaderField entry) {
    int entrySize = entry.size;

    // If the new entry is too big to fit, discard all entries.
    if (entrySize > maxDynamicTableSize) {
      Arrays.fill(dynamicTable, null);
      headIndex = dynamicTable.length - 1;
      entryCount = 0;
      dynamicTableSize = 0;
      return; // Not an error.
    }

    // Evict some entries to make room for the new entry.
    int bytesToEvict = dynamicTableSize + entrySize - maxDynamicTableSize;
    evictToFit(bytesToEvict);

    if (entryCount + 1 > dynamicTable.length) { // Need to grow the dynamic table.
      HeaderField[] doubled = new HeaderField[dynamicTable.length * 2];
      // Growth only happens when the table is full. Old entries land in the upper half. Example:
      // length 8 to 16 puts them at 8..15 with headIndex 7.
      System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
      headIndex = dynamicTable.length - 1;
      dynamicTable = doubled;
    }

    int index = headIndex--;
    dynamicTable[index] = entry;
    entryCount++;
    dynamicTableSize += entrySize;
  }

  public final void writeHeaders(ArrayList headerBlock) {
    if (sizeUpdatePending) {
      int minimumSize = lowWaterMark;
      // If the table shrank below the current max since the last block, the minimum is emitted
      // first, then the current max.
      if (minimumSize < maxDynamicTableSize) {
        // Multiple dynamic table size updates!
        writeInteger(minimumSize, 0x1f, 0x20);
      }
      sizeUpdatePending = false;
      lowWaterMark = Integer.MAX_VALUE;
      writeInteger(maxDynamicTableSize, 0x1f, 0x20);
    }

    for (int i = 0, size = headerBlock.size(); i < size; i++) {
      HeaderField header = (HeaderField) headerBlock.get(i);
      ByteString name = header.name.toAsciiLowercase();
      Integer staticIndex = (Integer) StaticTable.indexByName.get(name);
      ByteString value = header.value;
      int headerIndex = -1;
      int headerNameIndex = -1;
      if (staticIndex != null) {
        // Static table indices are 1-based.
        headerNameIndex = staticIndex + 1;
        // Only names at indices 2-7 are checked for a value match, against the entry at that index
        // and the next one.
        if (headerNameIndex > 1 && headerNameIndex < 8) {
          // Only a subset of the static header table is searched for a matching value.
          if (ExceptionFactory.bytesEqual(StaticTable.entries[headerNameIndex - 1].value, value)) {
            headerIndex = headerNameIndex;
          } else if (ExceptionFactory.bytesEqual(StaticTable.entries[headerNameIndex].value, value)) {
            headerIndex = headerNameIndex + 1;
          }
        }
      }

      if (headerIndex == -1) {
        for (int j = headIndex + 1, length = dynamicTable.length; j < length; j++) {
          if (ExceptionFactory.bytesEqual(dynamicTable[j].name, name)) {
            if (ExceptionFactory.bytesEqual(dynamicTable[j].value, value)) {
              // The newest entry (at headIndex + 1) maps to the static table length plus 1.
              headerIndex = j - headIndex + StaticTable.entries.length;
              break;
            } else if (headerNameIndex == -1) {
              headerNameIndex = j - headIndex + StaticTable.entries.length;
            }
          }
        }
      }

      if (headerIndex != -1) {
        // Indexed Header Field.
        writeInteger(headerIndex, 0x7f, 0x80);
      } else if (headerNameIndex == -1) {
        // Literal Header Field with Incremental Indexing - New Name.
        sink.writeByte(0x40);
        writeString(name);
        writeString(value);
        addEntry(header);
      } else if (name.startsWith(HeaderField.pseudoPrefix)
          && !HeaderField.responseStatus.equals(name)) {
        writeInteger(headerNameIndex, 0x0f, 0x00);
        writeString(value);
      } else {
        // Literal Header Field with Incremental Indexing - Indexed Name.
        writeInteger(headerNameIndex, 0x3f, 0x40);
        writeString(value);
        addEntry(header);
      }
    }
  }

  /**
   * Prefix integer encoding. Example: mask 0x1f and value 40 write b|0x1f, then 40 - 31 = 9 as one
   * byte.
   */
  public final void writeInteger(int value, int mask, int b) {
    if (value < mask) {
      sink.writeByte(value | b);
      return;
    }
    sink.writeByte(b | mask);
    value -= mask;
    while (value >= 0x80) {
      sink.writeByte(0x80 | value & 0x7f);
      value >>>= 7;
    }
    sink.writeByte(value);
  }

  public final void writeString(ByteString data) {
    long bitCount = 0L;
    // Compute the length of the Huffman encoding.
    for (int i = 0; i < data.size(); i++) {
      bitCount += (long) HpackStatic.codeLengths[data.getByte(i) & 0xff];
    }
    int size = data.size();

    // Huffman is used only when strictly shorter in whole bytes. Example: 10 bytes coded in 70
    // bits take 9 bytes, so Huffman is chosen.
    if ((int) (bitCount + 7L >> 3) < size) {
      // The string is Huffman encoded.
      Buffer2 huffman = new Buffer2();
      long current = 0L;
      int pendingBits = 0;
      for (int i = 0; i < data.size(); i++) {
        int symbol = data.getByte(i) & 0xff;
        int code = HpackStatic.codes[symbol];
        byte codeLength = HpackStatic.codeLengths[symbol];
        current = current << codeLength | code;
        pendingBits += codeLength;
        while (pendingBits >= 8) {
          pendingBits -= 8;
          huffman.writeByte((int) (current >> pendingBits));
        }
      }
      if (pendingBits > 0) {
        // Pad the last byte with one bits.
        huffman.writeByte((int) (current << 8 - pendingBits | 255 >>> pendingBits));
      }
      Object hexDigits = ByteString.HEX_DIGITS;
      byte[] bytes;
      try {
        if (false) {
          throw (EOFException) null;
        }
        bytes = huffman.readByteArray(huffman.size);
      } catch (EOFException e) {
        throw new AssertionError(e);
      }
      ByteString huffmanBytes = new ByteString(bytes);

      // Write the Huffman string length.
      writeInteger(huffmanBytes.size(), 0x7f, 0x80);
      huffmanBytes.write(sink);
    } else {
      // Write the string length.
      writeInteger(data.size(), 0x7f, 0x00);
      data.write(sink);
    }
  }
}
