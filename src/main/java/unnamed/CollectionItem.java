/*
 * Wraps a platform accessibility collection-item record in a holder whose only field is typed
 * Object; obtain builds one from grid position, spans and the heading and selected flags.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItem {
    public final Object info;

    public CollectionItem(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
        this.info = collectionItemInfo;
    }

    public static CollectionItem obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItem(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }
}
