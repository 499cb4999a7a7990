package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItem {
    public final Object info;

    /**
     * Wraps the platform collection item info, kept as a plain object.
     */
    public CollectionItem(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
        this.info = collectionItemInfo;
    }

    /**
     * Arguments pass straight through to the platform obtain call in its order: row index, row
     * span, column index, column span, heading flag and selected flag.
     */
    public static CollectionItem obtain(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        return new CollectionItem(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }
}
