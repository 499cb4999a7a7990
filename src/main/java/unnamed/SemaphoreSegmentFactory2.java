/*
 * A singleton two-argument function that builds a new semaphore segment from an id and the
 * previous segment. The generic invoke unboxes a Number to long and casts the second argument,
 * then calls the typed method.
 */
package unnamed;

public final class SemaphoreSegmentFactory2 extends FunctionReferenceAdapter implements BiHandler {
    public static final SemaphoreSegmentFactory2 INSTANCE = new SemaphoreSegmentFactory2();

    public SemaphoreSegmentFactory2() {
        super(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    public final SemaphoreSegment invoke(long id, SemaphoreSegment semaphoreSegment) {
        int segmentSize = SemaphoreKt.segmentSize;
        return new SemaphoreSegment(id, semaphoreSegment, 0);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Any Number is accepted for the id and narrowed to long.
        return invoke(((Number) first).longValue(), (SemaphoreSegment) second);
    }
}
