/*
 * Key that equals only other StyleKey objects, leaving field comparison and hashing to BaseKey.
 */
package unnamed;

public class StyleKey extends BaseKey {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StyleKey) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
