/*
 * Declares a buffered byte reader that is also a ReadableByteChannel, exposing its Buffer2 plus
 * typed reads, UTF-8 reads, skipping, searching, option selection and byte-availability checks.
 */
package unnamed;

import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    Buffer2 buffer();

    boolean exhausted();

    long indexOf(ByteString2 bytes);

    int readInt();

    long readLong();

    ByteString2 readByteString(long j);

    byte readByte();

    short readShort();

    int select(Options2 options);

    void skip(long j);

    String readUtf8(long j);

    String readUtf8Line();

    boolean request(long j);

    void require(long j);

    long readAll(TimeoutSink sink);
}
