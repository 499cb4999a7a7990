/*
 * Turns one element into text when a collection is joined, writing (this Collection) when the
 * element is the collection itself so that printing it cannot recurse endlessly.
 */
package unnamed;

import kotlin.collections.AbstractCollection;

public final class CollectionElementFormatter extends LambdaBase implements CancelCallback {
    final AbstractCollection collection;

    public CollectionElementFormatter(AbstractCollection collection) {
        super(1);
        this.collection = collection;
    }

    @Override
    public final CharSequence invoke(Object element) {
        return element == this.collection ? "(this Collection)" : String.valueOf(element);
    }
}
