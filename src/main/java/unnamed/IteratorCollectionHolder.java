/*
 * Builds sharedCollection once, during class initialization, by wrapping the iterator from
 * FileSizeUtils.createIterator in a sequence and converting that sequence to a collection. Any
 * failure there surfaces as an ExceptionInInitializerError on first use of the class.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class IteratorCollectionHolder {
    public static final Collection sharedCollection;

    static {
        Iterator iterator = FileSizeUtils.createIterator();
        Logger.checkNotNull(iterator, "<this>");
        IteratorSequence sequence = new IteratorSequence(iterator, 1);
        Sequence seq = sequence;
        if (!(seq instanceof CollectionSequence)) {
            seq = new CollectionSequence(sequence);
        }
        sharedCollection = (Collection) SequenceUtils.toCollection(seq);
    }
}
