package unnamed;

/**
 * An image sticker of a card page (image_sticker_json): position, size, angle, opacity, image and
 * matrix values, as ImageStickerJson holds them; copied when a page is cloned.
 */
public class ImageStickerData extends ImageStickerJson implements Cloneable {
    @Override
    public ImageStickerData clone() throws CloneNotSupportedException {
        return (ImageStickerData) super.clone();
    }
}
