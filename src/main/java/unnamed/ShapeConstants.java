package unnamed;

/**
 * Constants of the shape crop module.
 */
public abstract class ShapeConstants {
    // Log tag of the shape lists.
    public static final String TAG = "ObCShapeListFragment";
}
