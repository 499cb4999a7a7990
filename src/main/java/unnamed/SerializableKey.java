/*
 * Base for keys whose equality, hashing and both byte forms all derive from the Asn1Primitive that
 * toPrimitive returns, so subclasses only supply that method. toBytes encodes through a
 * TypedValueWrapper in mode 1 with a true flag. toByteString uses the primitive's own writeTo
 * instead, so the two forms need not match. Each call builds a new primitive and a fresh buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class SerializableKey implements Loader2 {

    /**
     * Equality and hashCode both come from toPrimitive, so they stay consistent across any Loader2
     * implementation.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Loader2)) return false;

        final Loader2 other = (Loader2) o;
        Asn1Primitive thisBuilder = toPrimitive();
        Asn1Primitive otherBuilder = other.toPrimitive();

        return thisBuilder.isEquivalent(otherBuilder);
    }

    @Override
    public int hashCode() {

        return toPrimitive().hashCode();
    }

    public final byte[] toBytes() throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1Primitive builder = toPrimitive();
        TypedValueWrapper wrapper = new TypedValueWrapper(out, 1);
        builder.encodeTo(wrapper, true);
        return out.toByteArray();


    }

    public final byte[] toByteString() throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1Primitive builder = toPrimitive();
        builder.writeTo(out);
        return out.toByteArray();
    }



}
