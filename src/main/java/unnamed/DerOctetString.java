/*
 * Wraps a byte array as an ASN.1 primitive. Its equality and hash come from the bytes, its title
 * is the bytes decoded as UTF-8, and its length and encoding are delegated to TypedValueWrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class DerOctetString extends PipelineStageD implements Titled
{
    static
    {
        new SequenceType(DerOctetString.class, 3);
    }

    /**
     * The caller's array is stored as it is, not copied, so later writes to that array change this
     * value.
     */
    public final byte[] contents;

    public DerOctetString(
        byte[] contents)
    {
        super(contents);
        // The check can only follow super(contents), so the superclass receives the argument
        // before a null is rejected.
        if (contents == null)
        {
            throw new NullPointerException("'contents' cannot be null");
        }

        this.contents = contents;
    }

    @Override
    public final String getTitle()
    {
        return org.bouncycastle.util.Strings.fromUTF8ByteArray(contents);
    }

    @Override
    public final int encodedLength(boolean withTag)
    {
        return TypedValueWrapper.sizeOfPrefixedInt(contents.length, withTag);
    }

    @Override
    public final int hashCode()
    {
        return ErrorLogger.hashBytes(contents);
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive other)
    {
        if (!(other instanceof DerOctetString))
        {
            return false;
        }

        DerOctetString that = (DerOctetString)other;

        // Compares byte content, so two instances built from different arrays with equal bytes are
        // equal.
        return Arrays.equals(this.contents, that.contents);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final void encodeTo(TypedValueWrapper out, boolean withTag) throws IOException
    {
        out.writeBytesField(contents, 25, withTag);
    }
}
