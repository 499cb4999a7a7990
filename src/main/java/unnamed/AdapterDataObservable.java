package unnamed;

import android.database.Observable;

/**
 * Observable that forwards adapter change events to every registered observer.
 */
public final class AdapterDataObservable extends Observable<AdapterDataObserver> {
    /**
     * True when at least one observer is registered.
     */
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    /**
     * Notifies any registered observer that the data has changed.
     */
    public final void dispatchChanged() {
        // since onChanged() is implemented by the app, it could do anything, including
        // removing itself from {@link mObservers} - and that could cause problems if
        // an iterator is used on the ArrayList {@link mObservers}.
        // to avoid such problems, just march thru the list in the reverse order.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    public final void dispatchItemMoved(int fromPosition, int toPosition) {
        // since onItemRangeMoved() is implemented by the app, it could do anything,
        // including removing itself from {@link mObservers} - and that could cause problems if
        // an iterator is used on the ArrayList {@link mObservers}.
        // to avoid such problems, just march thru the list in the reverse order.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            // Moves are always reported as a single item.
            mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    /**
     * Notifies any registered observer that one or more items in the specified range have changed
     * and provides an optional change payload to facilitate item binding.
     *
     * @param positionStart The start of the range of items that have changed.
     * @param itemCount     The number of items in the range that have changed.
     * @param payload       The payload containing partial change information.
     */
    public final void dispatchItemRangeChanged(int positionStart, int itemCount,
                                         Object payload) {
        // since onItemRangeChanged() is implemented by the app, it could do anything, including
        // removing itself from {@link mObservers} - and that could cause problems if
        // an iterator is used on the ArrayList {@link mObservers}.
        // to avoid such problems, just march thru the list in the reverse order.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    /**
     * Notifies any registered observer that the items
     * in the specified range have been inserted into the data set.
     *
     * @param positionStart the position of the first inserted item.
     * @param itemCount     the count of the newly inserted items.
     */
    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        // since onItemRangeInserted() is implemented by the app, it could do anything,
        // including removing itself from {@link mObservers} - and that could cause problems
        // if an iterator is used on the ArrayList {@link mObservers}.
        // to avoid such problems, just march thru the list in the reverse order.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * Notifies any registered observer that the items in the specified range
     * have been removed from the data set.
     *
     * @param positionStart the position of the first removed item.
     * @param itemCount     the count of the removed items.
     */
    public final void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        // since onItemRangeRemoved() is implemented by the app, it could do anything, including
        // removing itself from {@link mObservers} - and that could cause problems if
        // an iterator is used on the ArrayList {@link mObservers}.
        // to avoid such problems, just march thru the list in the reverse order.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Walks the list backwards like the other dispatchers, so an observer may unregister itself
     * during the call.
     */
    public final void dispatchStateRestorationPolicyChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onStateRestorationPolicyChanged();
        }
    }
}
