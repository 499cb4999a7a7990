/*
 * Pairs a source, which is either a value supplier or another item sequence, with a ValueMapper.
 * The constructor that is used fixes kind, and iterator() passes this object to ChainedIterator or
 * ValueIterator depending on it.
 */
package unnamed;

import java.util.Iterator;

public final class TransformIterable implements ItemSequence {
    /**
     * Set to 0 by the supplier constructor and to 1 by the sequence constructor, and never changed
     * afterwards.
     */
    public final int kind;
    public final Object source;
    public final ValueMapper transformer;

    public TransformIterable(ItemSequence source, ValueMapper transformer) {
        this.kind = 1;
        this.source = source;
        this.transformer = transformer;
    }

    public TransformIterable(ValueSupplier source, ValueMapper getNextValue) {
        this.kind = 0;
        this.source = source;
        this.transformer = getNextValue;
    }

    @Override
    public final Iterator iterator() {
        // kind 0 generates values from a supplier, kind 1 maps the values of another sequence
        switch (this.kind) {
            case 0:
                return new ChainedIterator(this);
            default:
                return new ValueIterator(this);
        }
    }
}
