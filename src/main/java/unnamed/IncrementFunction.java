/*
 * Two-argument fold step shared through one instance. For a CountedElement it adds 1 to an Integer
 * accumulator, and a non-Integer accumulator counts as 1, so it gives 2. It returns the element
 * itself when the accumulator is 0. Any other element leaves the accumulator unchanged.
 */
package unnamed;

public final class IncrementFunction extends LambdaBase implements Operation {
    public static final IncrementFunction INSTANCE = new IncrementFunction();

    public IncrementFunction() {
        super(2);
    }

    public final Object invoke(Object obj, ContextElement element) {
        Object count;
        if (element instanceof CountedElement) {
            if (obj instanceof Integer) {
                count = (Integer) obj;
            } else {
                count = null;
            }
            int intValue = count != null ? ((Integer) count).intValue() : 1;
            if (intValue != 0) {
                return Integer.valueOf(intValue + 1);
            }
            return element;
        }
        return obj;
    }

    @Override
    public Object invoke(Object obj, Object other) {
        return invoke(obj, (ContextElement) other);
    }
}
