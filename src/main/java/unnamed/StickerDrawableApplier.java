/*
 * Receives a loaded Drawable for a PictogramSticker and places it on the host fragment's sticker
 * view, using a stored pivot, half size and rotation. The result arrives through matches. Kind 0
 * adds a new ColorSticker; any other kind first removes the sticker with the same id and then adds
 * one. Both paths copy the url, opacity, index, colour-change flag, visibility, lock and optional
 * colours onto the ColorSticker, and matches returns false either way.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class StickerDrawableApplier implements ImageLoadCallback9 {
    /**
     * Set at construction and read by matches: 0 adds a sticker, and any other value replaces one.
     */
    public final int kind;
    public final StickerEditFragment host;
    public final PictogramSticker sticker;
    public final float pivotX;
    public final float pivotY;
    public final float scaledHalfWidth;
    public final float scaledHalfHeight;
    public final double rotation;

    private void addNewSticker(Drawable drawable) {
        try {
            ColorSticker colorSticker = new ColorSticker(drawable);
            colorSticker.setUrl(this.sticker.getIconImage());
            colorSticker.setAlpha(this.sticker.getOpacity());
            colorSticker.setIndex(this.sticker.getStickerIndex());
            colorSticker.setStickerColorChange(this.sticker.getStickerColorChange());
            colorSticker.setStickerVisible(this.sticker.getStickerVisible());
            colorSticker.setStickerLock(this.sticker.getStickerLock());
            // A colour is applied only when its string is non-null and non-empty. It is
            // normalized, then parsed, and a parse failure drops into the catch below, so no
            // sticker is added.
            if (this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty()) {
                colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
            }
            if (this.sticker.getColor2() != null && !this.sticker.getColor2().isEmpty()) {
                colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
            }
            EditorStickerView editorStickerView = this.host.stickerView;
            // canvasScale is the static value read when the image arrives, not when this object
            // was built.
            editorStickerView.addSticker(colorSticker, this.sticker, this.sticker.getId(), this.pivotX, this.pivotY, this.scaledHalfWidth, this.scaledHalfHeight, StickerEditFragment.canvasScale, this.rotation, false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Removes the sticker with the same id before adding the new drawable.
    private void replaceSticker(Drawable drawable) {
        try {
            // Removal comes first, so if a later step throws, the old sticker stays removed with
            // no replacement.
            this.host.stickerView.removeSticker(this.sticker.getId());
            ColorSticker colorSticker = new ColorSticker(drawable);
            colorSticker.setUrl(this.sticker.getIconImage());
            colorSticker.setAlpha(this.sticker.getOpacity());
            colorSticker.setIndex(this.sticker.getStickerIndex());
            colorSticker.setStickerColorChange(this.sticker.getStickerColorChange());
            colorSticker.setStickerVisible(this.sticker.getStickerVisible());
            colorSticker.setStickerLock(this.sticker.getStickerLock());
            if (this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty()) {
                colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
            }
            if (this.sticker.getColor2() != null && !this.sticker.getColor2().isEmpty()) {
                colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
            }
            EditorStickerView editorStickerView = this.host.stickerView;
            editorStickerView.addSticker(colorSticker, this.sticker, this.sticker.getId(), this.pivotX, this.pivotY, this.scaledHalfWidth, this.scaledHalfHeight, StickerEditFragment.canvasScale, this.rotation, false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public StickerDrawableApplier(StickerEditFragment stickerEditFragment, PictogramSticker pictogramSticker, float pivotX, float pivotY, float scaledHalfWidth, float scaledHalfHeight, double rotation, int i) {
        this.kind = i;
        this.host = stickerEditFragment;
        this.sticker = pictogramSticker;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaledHalfWidth = scaledHalfWidth;
        this.scaledHalfHeight = scaledHalfHeight;
        this.rotation = rotation;
    }

    @Override
    public final void consume(ImageRequest2 imageRequest2) {
        int i = this.kind;
    }

    @Override
    public final boolean matches(Object obj) {
        // The loaded object is cast to Drawable before either try block runs, so a non-Drawable
        // throws ClassCastException out of this method.
        switch (this.kind) {
            case 0:
                addNewSticker((Drawable) obj);
                return false;
            default:
                replaceSticker((Drawable) obj);
                return false;
        }
    }
}
