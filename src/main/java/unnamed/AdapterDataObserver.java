/*
 * Receives adapter change notifications: subclasses must handle full and ranged change, insert,
 * move and remove events, while the state-restoration callback does nothing by default.
 */
package unnamed;

public abstract class AdapterDataObserver {

    public void onStateRestorationPolicyChanged() {
    }

    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);

}
