package unnamed;

/**
 * The shape crop screen as told of the shape picked in its shape list.
 */
public interface ShapeSelectListener {
}
