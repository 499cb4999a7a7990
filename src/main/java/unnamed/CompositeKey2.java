/*
 * Key made of a name and a KeyType that equals another only when both match; hashCode is the name
 * hash times 31 plus the type hash, so both fields must be set before use.
 */
package unnamed;

public final class CompositeKey2 {
    public String name;
    public KeyType type;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompositeKey2)) {
            return false;
        }
        CompositeKey2 compositeKey = (CompositeKey2) o;
        if (type != compositeKey.type) {
            return false;
        }
        return name.equals(compositeKey.name);
    }

    @Override
    public final int hashCode() {
        return (name.hashCode() * 31) + type.hashCode();
    }
}
