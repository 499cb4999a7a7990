package unnamed;

/**
 * An SVG length: a number with its unit, such as "12pt" or "50%".
 */
public final class GradientAttribute {
    // Zero in user units: the starting dash offset and letter/word spacing.
    public static final GradientAttribute DEFAULT = new GradientAttribute(0f);

    public final float value;
    public final SvgUnit unit;

    public GradientAttribute(float value, SvgUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public GradientAttribute(float value) {
        this(value, SvgUnit.px);
    }

    /**
     * True for a zero length, which callers treat as not given.
     */
    public final boolean isUnset() {
        return value == 0f;
    }

    /**
     * The length in pixels at the given dpi. Units that need a font or viewport (em, ex and
     * percent) give their number unchanged.
     */
    public final float toPixels(float dpi) {
        switch (unit) {
            case in:
                return value * dpi;
            case cm:
                return value * dpi / 2.54f;
            case mm:
                return value * dpi / 25.4f;
            case pt:
                return value * dpi / 72f;
            case pc:
                return value * dpi / 6f;
            default:
                return value;
        }
    }

    /**
     * The length in pixels, with a percentage taken of max (the viewport side it sizes).
     */
    public final float resolve(TextLayout renderer, float max) {
        return unit == SvgUnit.percent ? value * max / 100f : toPixels(renderer.referenceDpi);
    }

    @Override
    public final String toString() {
        return value + (unit == SvgUnit.percent ? "%" : unit.name());
    }
}
