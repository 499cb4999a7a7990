package unnamed;

/**
 * A value of an animation read from its JSON: its keyframes, or one static value.
 */
public interface AnimatableValue {
}
