package unnamed;

/**
 * A list that lets its rows be dragged to a new place or swiped away.
 */
public interface ItemTouchHelperAdapter {
    void moveItem(int fromPosition, int toPosition);

    void removeItem(int position);
}
