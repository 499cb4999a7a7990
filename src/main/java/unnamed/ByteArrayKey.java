package unnamed;

import java.util.Arrays;

/**
 * Essentially an immutable byte array wrapper
 * class that implements equals and hashCode.
 */
public final class ByteArrayKey
{
    /**
     * The hash is computed once at construction; mutating the array afterwards would break
     * lookups.
     */
    public final int hash;
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes)
    {
        hash = ErrorLogger.hashBytes(bytes);
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o)
    {
        // Compares array contents, not identity.
        if (o instanceof ByteArrayKey)
            return Arrays.equals(bytes, ((ByteArrayKey)o).bytes);
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        return hash;
    }
}
