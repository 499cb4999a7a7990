/*
 * Wraps another listener's Float and multiplies it by 2.55, so 100 maps to 255 and 40 maps to 102.
 * A null result passes through as null.
 */
package unnamed;

public final class OpacityConverter extends ChildFontSelectListener {
    public final ChildFontSelectListener source;

    public OpacityConverter(ChildFontSelectListener f) {
        super(18);
        this.source = f;
    }

    @Override
    public final Object getSecond(TransformState state) {
        Float value = (Float) this.source.getSecond(state);
        return value == null ? null : Float.valueOf(value.floatValue() * 2.55f);
    }
}
