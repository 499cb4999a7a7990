package unnamed;

/**
 * The shape crop editor screen (ObCShapeMainActivity) as its panels and adapters hold it; they
 * cast it back to the activity to reach the editor.
 */
public interface ShapeActivityRef {
}
