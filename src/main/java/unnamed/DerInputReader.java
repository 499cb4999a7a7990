package unnamed;

import org.bouncycastle.asn1.ASN1InputStream;

/**
 * Reads DER/BER encoded ASN.1 objects from a byte array (readObject returns the next one).
 */
public class DerInputReader extends ASN1InputStream {
    public DerInputReader(byte[] encoded) {
        super(encoded);
    }
}
