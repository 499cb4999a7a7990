/*
 * Process-wide singleton that looks up ItemState entries by string key; a null key returns null
 * without consulting the cache.
 */
package unnamed;

public final class FragmentCache {
    public static final FragmentCache instance = new FragmentCache();
    public final ItemCache cache = new ItemCache(20);

    public final ItemState getCached(String str) {
        if (str == null) {
            return null;
        }
        return (ItemState) cache.get(str);
    }
}
