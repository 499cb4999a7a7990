/*
 * Abstract list item base holding one public Bitmap2 field, null until assigned.
 */
package unnamed;

public abstract class BaseStickerHolder extends ListItem {
    public Bitmap2 handler = null;
}
