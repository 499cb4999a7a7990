package unnamed;

/**
 * Resource type that a FrameTransformer transforms.
 */
public interface Layer {
}
