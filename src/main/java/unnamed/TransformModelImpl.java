package unnamed;

/**
 * A position animated as two separate values, x and y.
 */
public final class TransformModelImpl implements TransformModel {
    public final AnimatableValue xValue;
    public final AnimatableValue yValue;

    public TransformModelImpl(AnimatableValue xValue, AnimatableValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
