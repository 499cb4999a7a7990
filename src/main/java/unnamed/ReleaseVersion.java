/*
 * Every instance, including the shared CURRENT built in the static initializer, holds the same
 * packed value. Ordering, equality and hashing all use only that int, while toString returns fixed
 * text.
 */
package unnamed;

/* Version 1.9.20, encoded as (major << 16) | (minor << 8) | patch.
 */
public final class ReleaseVersion implements Comparable{

    public static final ReleaseVersion CURRENT;

    public final int encoded;

    static {
        ReleaseVersion version = new ReleaseVersion();
        CURRENT = version;
    }

    public ReleaseVersion() {
        super();

        // Each component is checked against IntRange(0, 255, 1) because it gets eight bits in the
        // packed value. A larger minor or patch would spill into the next field.
        if ((!new IntRange(0,255,1).contains(1)) || (!new IntRange(0,255,1).contains(9)) || (!new IntRange(0,255,1).contains(20))) {
            throw new IllegalArgumentException(new StringBuilder().append("Version components are out of range: ").append("1.9.20").toString().toString());
        }

        // 65536 + 2304 + 20 = 67860.
        final int att =  ((1 << 16) | (9 << 8) | 20);
        encoded = att;
    }

    @Override
    public final int compareTo(final Object o) {
        final ReleaseVersion releaseVersion = (ReleaseVersion) o;
        final ReleaseVersion releaseVersion1 = releaseVersion;

        Logger.checkNotNullParameter(releaseVersion1, "other");
        // Packed values stay below 2^24, so the subtraction cannot overflow. A positive result
        // means this version is newer, and a non-ReleaseVersion argument throws ClassCastException
        // at the cast.
        return encoded - releaseVersion1.encoded ;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        final ReleaseVersion other;

        if (o instanceof ReleaseVersion) {
            other = ((ReleaseVersion)o);
        } else {
            other = null;
        }

        if (other == null) {
            return false;
        }

        return encoded == other.encoded;
    }

    @Override
    public final int hashCode() {
       // Returning the packed int keeps hashCode consistent with equals.
       return encoded;
    }

    @Override
    public final String toString() {
        return "1.9.20";
    }
}
