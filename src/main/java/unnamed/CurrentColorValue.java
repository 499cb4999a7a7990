package unnamed;

/**
 * The "currentColor" keyword: paints with the element's color property.
 */
public final class CurrentColorValue extends PaintValue {
    public static final CurrentColorValue INSTANCE = new CurrentColorValue();

    private CurrentColorValue() {
    }
}
