/*
 * Wraps a DER octet string as a PipelineResult and delegates equality, size and encoding to that
 * string. The result is never treated as a null value, and unwrap and normalize both return the
 * same instance.
 */
package unnamed;

import java.io.IOException;

public final class ValueWrapper3 extends PipelineResult {
    public final DerOctetString value;

    public ValueWrapper3(DerOctetString str) {
        this.value = str;
    }

    @Override
    public final int hashCode() {
        return ~ErrorLogger.hashBytes(this.value.contents);
    }

    @Override // unnamed.PipelineResult
    public final boolean sameAs(PipelineResult that) {
        // Only another wrapper of this type can match, and it matches through the octet string's
        // own equality.
        if (!(that instanceof ValueWrapper3)) {
            return false;
        }
        ValueWrapper3 other = (ValueWrapper3) that;
        return this.value.asn1Equals(other.value);
    }

    @Override // unnamed.PipelineResult
    public final void writeTo(TypedValueWrapper s, boolean z) throws IOException {
        // The tag goes out first, then the raw contents, and the boolean is passed on to the tag
        // write only.
        s.writeOptionalTag(7, z);
        s.writeBytesField(this.value.contents, 25, false);
    }

    @Override // unnamed.PipelineResult
    public final boolean isNullValue() {
        return false;
    }

    @Override // unnamed.PipelineResult
    public final int getSize(boolean implicit) {
        // The size comes from the octet string, for the same implicit flag the caller would encode
        // with.
        return this.value.encodedLength(implicit);
    }

    @Override // unnamed.PipelineResult
    public final PipelineResult unwrap() {
        return this;
    }

    @Override // unnamed.PipelineResult
    public final PipelineResult normalize() {
        return this;
    }
}
