/*
 * A singleton two-argument function that builds a new Segment from a long id and the previous
 * Segment. The Object overload unboxes the id from a Number and casts the second argument before
 * it delegates.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReferenceAdapter implements BiHandler {
    public static final SemaphoreSegmentFactory INSTANCE = new SemaphoreSegmentFactory();

    public SemaphoreSegmentFactory() {
        super(2, SegmentOwner.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    public final Segment invoke(long id, Segment previous) {
        int i = SegmentOwner.INITIAL_ID;
        return new Segment(id, previous, 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Passing a non-Number first argument or a non-Segment second argument throws
        // ClassCastException.
        return invoke(((Number) obj).longValue(), (Segment) obj2);
    }
}
