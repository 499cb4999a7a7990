/*
 * Encodes an array of elements as tag 49, then a length prefix holding the summed encoded sizes of
 * the resolved elements, then each element. The sum is kept in cachedSize, so encodedSize and
 * later writes reuse it instead of walking the elements again.
 */
package unnamed;

import java.io.IOException;

/**
 * An array of elements whose total encoded size is computed lazily and cached.
 */
public final class ArrayEncoding extends AbstractEncoding {

  /**
   * -1 means not yet computed; once set it is never reset, so the elements must not change after
   * the first size is taken.
   */
  public int cachedSize = -1;

  public ArrayEncoding(boolean isNull, Loader2[] wrappedValues) {
    super(isNull, wrappedValues);
    cachedSize = -1;
  }

  public ArrayEncoding() {}

  public ArrayEncoding(Asn1EncodingVector values) {
    super(values);
  }

  @Override
  public final void writeTo(TypedValueWrapper tvw, boolean maybeGzipped)
      throws IOException {
    tvw.writeOptionalTag(49, maybeGzipped);
    ValueSink encoder = tvw.newGzipOutput();
    Loader2[] values = elements;
    int elementsCount = values.length;

    // Applies to at most 16 elements. Example: three uncached elements with sizes 2, 3 and 5 are
    // each resolved once, cachedSize becomes 10, and 10 is written before them.
    if (cachedSize < 0 && elementsCount <= 16) {
      // Small arrays: resolve every element once and cache the total size while writing.

      Asn1Primitive[] realValues = new Asn1Primitive[elementsCount];
      int totalSize = 0;
      for (int i = 0; i < elementsCount; ++i) {
        realValues[i] = values[i].toPrimitive().resolve();
        totalSize += realValues[i].encodedSize(true);
      }

      cachedSize = totalSize;

      tvw.writeVarint32(totalSize);

      for (int i = 0; i < elementsCount; ++i) {
        encoder.writeMessageNoTag(realValues[i]);
      }

    } else {
      // computeSize fills the cache on first use, so larger arrays also compute their sum only
      // once.
      tvw.writeVarint32(computeSize());
      for (int i = 0; i < elementsCount; ++i) {
        encoder.writeMessageNoTag(values[i].toPrimitive());
      }
    }
  }

  @Override
  public final int encodedSize(boolean maybeGzipped) {
    return TypedValueWrapper.sizeOfPrefixedInt(computeSize(), maybeGzipped);
  }

  @Override
  public final Asn1Primitive resolve() {
    return this;
  }

  public final int computeSize() {
    if (cachedSize < 0) {
      int totalSize = 0;
      for (Loader2 v : elements) {
        totalSize += v.toPrimitive().resolve().encodedSize(true);
      }
      cachedSize = totalSize;
    }
    return cachedSize;
  }
}
