/*
 * Gives value equality over a wrapped HashSet. Two holders are equal when they have the same exact
 * class and equal set contents, with a matching hashCode.
 */
package unnamed;

import java.util.HashSet;

public final class HashSetHolder {
    public final HashSet items = new HashSet();

    public final boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact class match, rather than instanceof, keeps equality symmetric.
        if (o == null || HashSetHolder.class != o.getClass())
            return false;
        HashSetHolder holder = (HashSetHolder) o;
        return items.equals(holder.items);
    }

    public final int hashCode() {
        return items.hashCode();
    }
}
