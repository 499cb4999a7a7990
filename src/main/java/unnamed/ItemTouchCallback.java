package unnamed;

/**
 * A list whose rows can be dragged to a new place or swiped away; told when a drag ends.
 */
public interface ItemTouchCallback {
    void moveItem(int fromPosition, int toPosition);

    void removeItem(int position);

    void refreshPreview();
}
