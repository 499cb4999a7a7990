/*
 * Enumerates parser objects one ahead: nextObject holds the pending element, and nextElement
 * returns it after reading its successor, so a null read ends the sequence. nextObject must be
 * primed before use. Parser IOExceptions surface as BodyConversionException.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class LazyAsn1Enumeration implements Enumeration {

	public Asn1Reader parser;
	public Asn1Primitive nextObject;


	public final Asn1Primitive readNext() {
		try {
			return parser.readObject();
		} catch (final IOException e) {
			throw new BodyConversionException("malformed ASN.1: " + e, e);
		}
	}

	@Override
	public final boolean hasMoreElements() {
		return nextObject != null;
	}

	@Override
	public final Object nextElement() {
		final Asn1Primitive object = nextObject;
		if (object == null) {
			throw new NoSuchElementException();
		}
		nextObject = readNext();
		return object;
	}
}
