/*
 * Wraps a string that supplies the wrapper's equality, hash code and printed form.
 */
package unnamed;

public final class Token {
    public final String value;
    
    public Token(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Token) && Logger.isEqual(value, ((Token) obj).value);
    }

    @Override
    public final int hashCode() {
        // value must be non-null for hashing.
        return value.hashCode();
    }

    @Override
    public final String toString() { return value; }
}
