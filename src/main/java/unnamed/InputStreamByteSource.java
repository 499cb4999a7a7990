/*
 * Makes an InputStream readable by absolute position by caching its bytes in a ByteBufferWindow as
 * they are first reached. Each read first pulls bytes from the stream until the cache covers
 * streamPos, then serves them from the cache and advances streamPos. close empties the cache.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamByteSource extends ByteSource2 {

	public ByteBufferWindow buffer;
	public InputStream inputStream;


	@Override
	public final void close() throws IOException {
		checkClosed();
		closed = true;
		ByteBufferWindow byteBufferWindow = buffer;
		byteBufferWindow.blocks.clear();
		byteBufferWindow.length = 0;
	}

	@Override
	public final int read() throws IOException {
		bitOffset = 0;
		long position = streamPos;
		ByteBufferWindow byteBufferWindow = buffer;
		long cachedLength = byteBufferWindow.length;
		if (position >= cachedLength) {
			// Pull enough bytes from the stream to reach the current position
			int needed = (int) ((position - cachedLength) + 1);
			// If the stream ends before the cache reaches the position, the read reports end of
			// input as -1.
			if (byteBufferWindow.loadFromStream(inputStream, needed) < needed) {
				return -1;
			}
		}
		int value = buffer.readByte(streamPos);
		if (value < 0) {
			return value;
		}
		streamPos++;
		return value;
	}

	@Override
	public final int read(byte[] bytes, int offset, int count) throws IOException {
		bitOffset = 0;
		long position = streamPos;
		ByteBufferWindow byteBufferWindow = buffer;
		long cachedLength = byteBufferWindow.length;
		if (position >= cachedLength) {
			// A short load is not treated as an error here; the count from readBytes alone decides
			// what is returned.
			byteBufferWindow.loadFromStream(inputStream, (int) ((position - cachedLength) + count));
		}
		int readCount = buffer.readBytes(streamPos, bytes, offset, count);
		if (readCount <= 0) {
			return readCount;
		}
		streamPos += readCount;
		return readCount;
	}
}
