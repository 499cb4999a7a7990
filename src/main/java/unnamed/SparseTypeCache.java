/*
 * Creates TypeCacheEntry objects lazily, keyed by int in a SparseArray.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseTypeCache {

  public int size;
  public SparseArray sparseArray;
  public Set keys;

  /**
   * Returns the stored entry, or creates, stores and returns a new one; sparseArray is not
   * assigned here, so it must be set before this is called.
   */
  public final TypeCacheEntry getOrCreateEntry(int key) {
    SparseArray arr = this.sparseArray;
    Object entry = arr.get(key);
    if (entry == null) {
      entry = new TypeCacheEntry();
      arr.put(key, entry);
    }
    return (TypeCacheEntry) entry;
  }
}
