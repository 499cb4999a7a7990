package unnamed;

import java.io.IOException;

/**
 * A simple COSNull class to allow null objects to exist.
 */
public final class CosNull extends CosBase {

    /**
     * The static instance of the null token.
     *
     */
    public static final CosNull INSTANCE = new CosNull();

    /**
     * The bytes for the string "null"
     */
    public static final byte[] NULL_BYTES = new byte[]{110, 117, 108, 108};

    /**
     * Writes the four ASCII bytes of "null" to the stream writer; the visitor must be a
     * CosStreamWriter.
     */
    @Override
    public final Object writeTo(CosWriter visitor) throws IOException {
        ((CosStreamWriter) visitor).output.write(NULL_BYTES);
        // Writing produces no value, so null is returned.
        return null;
    }

    /**
     * This will output the string representation of this object.
     *
     * @return The string representation of the object.
     */
    @Override
    public final String toString() {
        return "COSNull{}";
    }
}
