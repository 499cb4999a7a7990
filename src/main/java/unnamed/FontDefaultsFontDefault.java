package unnamed;

/**
 * The colour last picked in a swatch list, shared between the lists.
 */
public final class FontDefaultsFontDefault {
    public static String label;
}
