/*
 * Reads a primitive from the input using the stored width and height, and offers both a checked
 * and an unchecked way to load it.
 */
package unnamed;

import java.io.IOException;

public class ExceptionWrappingLoader implements Loader2, Supplier2 {
	public final int width;
	public final int height;
	public final Input source;

	public ExceptionWrappingLoader(int width, int height, Input input) {
		this.width = width;
		this.height = height;
		this.source = input;
	}

	@Override
	public final Asn1Primitive toPrimitive() {
		try {
			return loadThrowing();
		} catch (IOException e) {
			// Only the message is carried over; the IOException itself is not attached as a cause.
			throw new BodyConversionException(e.getMessage());
		}
	}

	@Override
	public Asn1Primitive loadThrowing() throws IOException {
		int height = this.height;
		return source.read(width, height);
	}
}
