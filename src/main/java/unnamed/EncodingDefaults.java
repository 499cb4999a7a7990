package unnamed;

/**
 * Defaults of the signed-content (CMS) reader and writer.
 */
public final class EncodingDefaults {
    // Version 1 is the signed-data version of content with plain (data) encapsulated content.
    public static final int version = 1;
}
