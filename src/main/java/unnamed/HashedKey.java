/*
 * Cache key that pairs an EntryKey with an int. The digest takes the wrapped key first, then the
 * int as four big-endian bytes (the ByteBuffer default). Both equals and hashCode use the pair, so
 * equal keys produce equal digests.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class HashedKey implements EntryKey
{

    public final EntryKey key;
    public final int value;

    public HashedKey(int i, EntryKey key)
    {
        value = i;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messagedigest)
    {
        key.updateDigest(messagedigest);
        messagedigest.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other instanceof HashedKey)
        {
            HashedKey hashedkey = (HashedKey)other;
            if (value == hashedkey.value && key.equals(hashedkey.key))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Tracing.combineHash(value, key);
    }
}
