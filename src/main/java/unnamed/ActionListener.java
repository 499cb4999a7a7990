/*
 * Callback contract for cancel, confirm and item-selection events carrying an item id.
 */
package unnamed;

public interface ActionListener {
    void onCancel();

    void onConfirm();

    void onItemSelected(int itemId);
}
