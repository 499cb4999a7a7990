/*
 * A plain mutable record of a transform's type, start and end values, enabled flag and payload.
 */
package unnamed;

public final class TransformState2 {
    public boolean enabled;
    public float endValue;
    public Object payload;
    public float startValue;
    public int type;
}
