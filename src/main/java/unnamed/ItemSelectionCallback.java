/*
 * Callback pair that reports either a changed numeric value or a selected name, each tagged with
 * the item's position.
 */
package unnamed;

public interface ItemSelectionCallback {
    void onPositionChanged(int itemPosition, int value);

    void onNameSelected(int itemPosition, String itemName);
}
