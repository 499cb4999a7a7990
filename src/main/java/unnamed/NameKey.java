/*
 * Value key whose equals and hashCode both depend on the name and the code, so it can be used in
 * hash-based collections. name must be non-null, or both methods throw NullPointerException.
 */
package unnamed;

/**
 * This class combines a name string and a code into one key.
 */
public final class NameKey
{
    public final String name;
    public final int code;

    public NameKey(String name, int code)
    {
        this.name = name;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof NameKey))
            return false;

        NameKey other = (NameKey)obj;
        return (code == other.code && name.equals(other.name));
    }

    @Override
    public final int hashCode()
    {
        // Example: a name with hash 97 and code 2 gives 97 * 31 + 2 = 3009. Integer overflow wraps
        // around silently, which is harmless for a hash.
        return name.hashCode() * 31 + code;
    }
}
