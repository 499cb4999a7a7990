package unnamed;

import java.io.IOException;

/**
 * Something whose ASN.1 value is read on demand; reading may fail with IOException (toPrimitive
 * of the same object turns that into an unchecked exception).
 */
public interface Supplier2 {
    Asn1Primitive loadThrowing() throws IOException;
}
