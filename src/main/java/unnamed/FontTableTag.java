package unnamed;

/**
 * Key of a font's table directory: the four-letter table name ("name", "cmap", ...). Two tags
 * with the same name are the same key.
 */
public final class FontTableTag {
    // Not a table: marks where the directory ends.
    public static final FontTableTag CURRENT_POSITION_TAG = new FontTableTag("");
    // The naming table, read for the font's names.
    public static final FontTableTag TARGET_TAG = new FontTableTag("name");

    public final String name;

    public FontTableTag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontTableTag && ((FontTableTag) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
