package unnamed;

/**
 * The transform handed to a store's updateData: it runs the caller's transform on the current
 * value with the given continuation and returns its result (the new value).
 */
public final class UpdateTransform implements BiHandler {
    public final BiHandler transform;
    public final Continuation3 completion;

    public UpdateTransform(BiHandler transform, Continuation3 completion) {
        this.transform = transform;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object currentValue, Object continuation) {
        return transform.invoke(currentValue, continuation);
    }
}
