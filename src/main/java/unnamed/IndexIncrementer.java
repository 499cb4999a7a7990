/*
 * A shared, stateless two-argument function that returns the index plus one and ignores the
 * context element; the generic overload first unboxes any Number to int.
 */
package unnamed;

public final class IndexIncrementer extends LambdaBase implements BiHandler {
    public static final IndexIncrementer INSTANCE = new IndexIncrementer();

    public final Integer invoke(int index, ContextElement contextElement) {
        return index + 1;
    }

    @Override
    public Object invoke(Object index, Object contextElement) {
        return invoke(((Number) index).intValue(), (ContextElement) contextElement);
    }

    public IndexIncrementer() {
        super(2);
    }
}
