/*
 * Holds up to three Class objects and compares them as a value, so keys built from the same
 * classes are equal and hash alike.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves all three fields null; first and second must be set before equals or hashCode, which
     * call methods on them.
     */
    public MultiClassKey() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only an exact MultiClassKey matches, and third may be null on either side.
        if (other != null && MultiClassKey.class == other.getClass()) {
            MultiClassKey multiClassKey = (MultiClassKey) other;
            if (!this.first.equals(multiClassKey.first)) {
                return false;
            }
            if (!this.second.equals(multiClassKey.second)) {
                return false;
            }
            if (!java.util.Objects.equals(this.third, multiClassKey.third)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as (first*31 + second)*31 + third, with a null third counting as 0.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
