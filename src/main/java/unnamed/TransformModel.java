package unnamed;

/**
 * The animated position of a layer: its path keyframes, or separate x and y values.
 */
public interface TransformModel extends AnimatableValue {
}
