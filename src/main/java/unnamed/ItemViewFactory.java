/*
 * A single-method factory that builds a NamedListObserver from a dispatch target, an item state
 * and a callback.
 */
package unnamed;

public interface ItemViewFactory {
    NamedListObserver create(DispatchTarget dispatchTarget, ItemState itemState, ItemCallback itemCallback);
}
