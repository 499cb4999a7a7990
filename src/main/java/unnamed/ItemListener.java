package unnamed;

/**
 * Listener for item-level events in lists.
 */
public interface ItemListener {
    /**
     * Position is the item's place in the list when the event happens.
     */
    void onItemAdded(int position, String item);
    void onItemRemoved(int position, String item);
    void onItemChecked(int position, Boolean isChecked);
}
