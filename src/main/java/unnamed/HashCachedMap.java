/*
 * Memoizes the map's hash in cachedHash; put, putAll, setAt, removeAt and clear each reset it to 0
 * before changing the contents. Zero means "not computed", so a map whose real hash is 0
 * recomputes it on every hashCode call.
 */
package unnamed;

public final class HashCachedMap extends ArrayMap2 {
  public int cachedHash;

  @Override
  public final void clear() {
    cachedHash = 0;
    super.clear();
  }

  @Override
  public final int hashCode() {
    if (cachedHash == 0) {
      cachedHash = super.hashCode();
    }
    return cachedHash;
  }

  @Override
  public final void putAll(RequestMap array) {
    cachedHash = 0;
    super.putAll(array);
  }

  @Override
  public final Object removeAt(int index) {
    cachedHash = 0;
    return super.removeAt(index);
  }

  @Override
  public final Object setAt(int index, Object value) {
    cachedHash = 0;
    return super.setAt(index, value);
  }

  @Override
  public final Object put(Object key, Object value) {
    cachedHash = 0;
    return super.put(key, value);
  }
}
