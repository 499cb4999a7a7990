/*
 * Turns a received Drawable into an image sticker on the editor's secondary sticker view. matches
 * casts its argument to Drawable and wraps it in a TextSticker centred at centerX and centerY. It
 * copies the sticker data's image URL and opacity, then adds the sticker under the data's id with
 * the stored offset, scale, angle and radius plus the editor's shared canvasScale. The mode value
 * decides whether an existing sticker with that id is removed first.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class StickerImageCallback3 implements ImageLoadCallback9 {
    /**
     * Modes 1 and 2 only add; 0, 3 and any other value remove the sticker with the same id before
     * adding.
     */
    public final int mode;
    public final StickerEditFragment editor;
    public final float centerX;
    public final float centerY;
    public final ImageStickerData sticker;
    public final float offsetX;
    public final float offsetY;
    public final float scale;
    public final float angle;
    public final double radius;

    /**
     * Both constructors fill the same fields and differ only in whether sticker comes before or
     * after the centre point.
     */
    public StickerImageCallback3(StickerEditFragment editor, float centerX, float centerY, ImageStickerData sticker, float offsetX, float offsetY, float scale, float angle, double radius, int callbackType) {
        this.mode = callbackType;
        this.editor = editor;
        this.centerX = centerX;
        this.centerY = centerY;
        this.sticker = sticker;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.angle = angle;
        this.radius = radius;
    }

    public StickerImageCallback3(StickerEditFragment editor, ImageStickerData sticker, float centerX, float centerY, float offsetX, float offsetY, float scale, float angle, double radius, int callbackType) {
        this.mode = callbackType;
        this.editor = editor;
        this.sticker = sticker;
        this.centerX = centerX;
        this.centerY = centerY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.angle = angle;
        this.radius = radius;
    }

    @Override
    public final void consume(ImageRequest2 request) {
        // Reads mode and does nothing else with the request.
        int mode = this.mode;
    }

    @Override
    public final boolean matches(Object dataObject) {
        // Every path returns false, whether the sticker was added or a failure was caught.
        switch (this.mode) {
            case 0:
                // The cast runs before the try, so an argument that is not a Drawable throws
                // ClassCastException out of matches instead of being printed.
                Drawable drawable = (Drawable) dataObject;
                StickerEditFragment editor = this.editor;
                ImageStickerData imageStickerData = this.sticker;
                try {
                    // If a later step throws, the old sticker has already been removed and no
                    // replacement is added; the throwable is only printed.
                    editor.secondaryStickerView.removeStickerById(imageStickerData.getId());
                    TextSticker sticker2 = new TextSticker(drawable, centerX, centerY);
                    sticker2.setUrl(imageStickerData.getImageStickerImage());
                    sticker2.setAlpha(imageStickerData.getOpacity());
                    editor.secondaryStickerView.addSticker(sticker2, imageStickerData.getId(),
                            offsetX, offsetY, scale, angle, StickerEditFragment.canvasScale, radius, false);
                    return false;
                } catch (Throwable exception) {
                    exception.printStackTrace();
                    return false;
                }
            case 1:
                Drawable drawable2 = (Drawable) dataObject;
                ImageStickerData imageStickerData2 = this.sticker;
                try {
                    // No removal in this mode, so the sticker is added to whatever the view
                    // already holds.
                    TextSticker sticker3 = new TextSticker(drawable2, centerX, centerY);
                    sticker3.setUrl(imageStickerData2.getImageStickerImage());
                    sticker3.setAlpha(imageStickerData2.getOpacity());
                    this.editor.secondaryStickerView.addSticker(sticker3,
                            imageStickerData2.getId(), offsetX, offsetY, scale, angle, StickerEditFragment.canvasScale, radius, false);
                    return false;
                } catch (Throwable exception2) {
                    exception2.printStackTrace();
                    return false;
                }
            case 2:
                Drawable drawable3 = (Drawable) dataObject;
                ImageStickerData imageStickerData3 = this.sticker;
                try {
                    TextSticker sticker4 = new TextSticker(drawable3, centerX, centerY);
                    sticker4.setUrl(imageStickerData3.getImageStickerImage());
                    sticker4.setAlpha(imageStickerData3.getOpacity());
                    this.editor.secondaryStickerView.addSticker(sticker4,
                            imageStickerData3.getId(), offsetX, offsetY, scale, angle, StickerEditFragment.canvasScale, radius, false);
                    return false;
                } catch (Throwable exception3) {
                    exception3.printStackTrace();
                    return false;
                }
            case 3:
                Drawable drawable4 = (Drawable) dataObject;
                StickerEditFragment editor2 = this.editor;
                ImageStickerData imageStickerData4 = this.sticker;
                try {
                    // Same remove-then-add sequence as mode 0.
                    editor2.secondaryStickerView.removeStickerById(imageStickerData4.getId());
                    TextSticker sticker5 = new TextSticker(drawable4, centerX, centerY);
                    sticker5.setUrl(imageStickerData4.getImageStickerImage());
                    sticker5.setAlpha(imageStickerData4.getOpacity());
                    editor2.secondaryStickerView.addSticker(sticker5, imageStickerData4.getId(), offsetX, offsetY, scale, angle, StickerEditFragment.canvasScale, radius, false);
                    return false;
                } catch (Throwable exception4) {
                    exception4.printStackTrace();
                    return false;
                }
            default:
                Drawable drawable5 = (Drawable) dataObject;
                StickerEditFragment editor3 = this.editor;
                ImageStickerData imageStickerData5 = this.sticker;
                try {
                    // Covers every mode other than 0 to 3 and behaves like modes 0 and 3.
                    editor3.secondaryStickerView.removeStickerById(imageStickerData5.getId());
                    TextSticker sticker6 = new TextSticker(drawable5, centerX, centerY);
                    sticker6.setUrl(imageStickerData5.getImageStickerImage());
                    sticker6.setAlpha(imageStickerData5.getOpacity());
                    editor3.secondaryStickerView.addSticker(sticker6, imageStickerData5.getId(), offsetX, offsetY, scale, angle, StickerEditFragment.canvasScale, radius, false);
                    return false;
                } catch (Throwable exception5) {
                    exception5.printStackTrace();
                    return false;
                }
        }
    }
}
