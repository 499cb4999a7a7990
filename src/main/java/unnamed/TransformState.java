/*
 * Plain holder for a bitmap and matrix, plus the size, position and rotation values kept with
 * them.
 */
package unnamed;

public final class TransformState {
    public Object bitmap;
    public Object matrix;
    public float height;
    public float width;
    public float left;
    public float top;
    public float rotation;
}
