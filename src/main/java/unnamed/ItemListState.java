/*
 * Abstract list state adding four mutable item lists to BaseListState.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemListState extends BaseListState {
    public ArrayList items;
    public ArrayList pendingItems;
    public ArrayList removedItems;
    public ArrayList selectedItems;
}
