/*
 * Takes a loaded Drawable and turns it into a ColorSticker that replaces the sticker with the same
 * id in the host fragment's StickerView. The constructor captures the target size, position, scale
 * and rotation, and matches applies them once the image arrives. Mode 0 also copies the grid
 * settings, records the scale on the view and posts a StickerPlacementTask3 to the view's queue;
 * any other mode hands the sticker to drawStickerWhenLaidOut directly. Both paths print and
 * swallow every Throwable and return false.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

public final class StickerLoadTask3 implements ImageLoadCallback9 {
    /**
     * Target pixel size of the scaled bitmap; the value is truncated to int before scaling, so
     * 120.9f gives 120.
     */
    public final float width;
    public final float height;
    public final PictogramSticker sticker;
    /**
     * Placement values passed unchanged to the StickerView call.
     */
    public final float posX;
    public final float posY;
    public final float scaleX;
    public final float scaleY;
    public final double angle;
    public final StickerEditFragment host;
    /**
     * 0 selects the grid-aware posted placement in matches; any other value selects the direct
     * drawStickerWhenLaidOut path.
     */
    public final int mode;

    public StickerLoadTask3(final StickerEditFragment stickerEditFragment, final float width, final float height, final PictogramSticker sticker, final float posX, final float posY, final float scaleX, final float scaleY, final double angle, int mode) {
        this.mode = mode;
        this.host = stickerEditFragment;
        this.width = width;
        this.height = height;
        this.sticker = sticker;
        this.posX = posX;
        this.posY = posY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
    }
    @Override
    public final boolean matches(final Object value) {
        switch (this.mode){
            case 0:{
                final PictogramSticker sticker = this.sticker;
                // value must be a Drawable; any other type throws ClassCastException here, before
                // the try block, so it is not caught.
                final Drawable drawable = (Drawable)value;

                final StickerEditFragment host = this.host;
                try {
                    final Activity activity = host.attachedActivity;
                    int drawableWidth = (int) width;
                    int drawableHeight = (int) height;

                    // Convert drawable to bitmap, scale it, and create new BitmapDrawable
                    final Bitmap bitmap = StickerEditFragment.drawableToBitmap(drawable);
                    // The bitmap's final size comes from the captured width and height, not from
                    // the loaded image's own size.
                    final Bitmap scaledBitmap = StickerEditFragment.scaleBitmap(bitmap, drawableWidth, drawableHeight);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(host.getResources(), scaledBitmap); // Use scaledBitmap
                    // The old sticker is removed before its replacement is built; if a later step
                    // throws, the catch below leaves it removed.
                    host.stickerView.removeStickerById(sticker.getId());
                    ColorSticker colorSticker = new ColorSticker(bitmapDrawable);

                    colorSticker.setUrl(sticker.getIconImage());

                    colorSticker.setIndex(sticker.getStickerIndex());
                    colorSticker.setAlpha(sticker.getOpacity());

                    colorSticker.setStickerColorChange(sticker.getStickerColorChange());
                    colorSticker.setStickerVisible(sticker.getStickerVisible());
                    colorSticker.setStickerLock(sticker.getStickerLock());

                    // Grid fields (total items, filled count and columns) are copied only in this
                    // mode.
                    colorSticker.setTotalItem(sticker.getTotalItem());
                    colorSticker.setFillItem(sticker.getFillItemCount());
                    colorSticker.setColumnCount(sticker.getColumnCount());

                    // Spacing values are truncated to int, so 4.7 becomes 4.
                    colorSticker.setItemSpacingHorizontal(sticker.getHorizontalSpacing().intValue());
                    colorSticker.setItemSpacingVertical(sticker.getVerticalSpacing().intValue());
                    // A color is applied only when present and non-empty; the code is normalized
                    // before Color.parseColor, which throws on an unparsable string and lands in
                    // the catch.
                    if (sticker.getColor1() != null && !sticker.getColor1().isEmpty()) {
                        sticker.getColor1();
                        colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(sticker.getColor1())));
                    }
                    if (sticker.getColor2() != null && !sticker.getColor2().isEmpty()) {
                        sticker.getColor2();
                        colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(sticker.getColor2())));
                    }

                    colorSticker.makeXYPosition();
                    final StickerView stickerView = host.stickerView;
                    final int id = sticker.getId();
                    final float posX = this.posX;
                    final float posY = this.posY;
                    final float scaleX = this.scaleX;
                    final float scaleY = this.scaleY;
                    final double angle = this.angle;
                    // scaleX and scaleY are stored on the view as baseWidth2 and baseHeight2
                    // before the placement task is posted.
                    stickerView.baseWidth2 = scaleX;
                    stickerView.baseHeight2 = scaleY;
                    // post defers placement to the view's message queue, so it runs after the
                    // current UI-thread work instead of inside this callback.
                    stickerView.post(new StickerPlacementTask3(stickerView, colorSticker, sticker, id, posX, posY, scaleX, scaleY, StickerEditFragment.canvasScale, angle, false, 0));
                }
                catch (final Throwable t) {
                    t.printStackTrace();
                }
                // Returns false whether or not placement succeeded.
                return false;
            }
            // Same conversion as mode 0, but without the grid fields, makeXYPosition, or the
            // baseWidth2 and baseHeight2 update.
            default:{
                final PictogramSticker sticker = this.sticker;
                final Drawable drawable = (Drawable)value;
                final StickerEditFragment host = this.host;
                try {
                    final Activity activity = host.attachedActivity;
                    int drawableWidth = (int) width;
                    int drawableHeight = (int) height;

                    // Convert drawable to bitmap, scale it, and create new BitmapDrawable
                    final Bitmap bitmap = StickerEditFragment.drawableToBitmap(drawable);
                    final Bitmap scaledBitmap = StickerEditFragment.scaleBitmap(bitmap, drawableWidth, drawableHeight);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(host.getResources(), scaledBitmap); // Use scaledBitmap
                    host.stickerView.removeStickerById(sticker.getId());
                    ColorSticker colorSticker = new ColorSticker(bitmapDrawable);

                    colorSticker.setUrl(sticker.getIconImage());

                    colorSticker.setIndex(sticker.getStickerIndex());
                    colorSticker.setAlpha(sticker.getOpacity());

                    colorSticker.setStickerColorChange(sticker.getStickerColorChange());
                    colorSticker.setStickerVisible(sticker.getStickerVisible());
                    colorSticker.setStickerLock(sticker.getStickerLock());

                    if (sticker.getColor1() != null && !sticker.getColor1().isEmpty()) {
                        sticker.getColor1();
                        colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(sticker.getColor1())));
                    }
                    if (sticker.getColor2() != null && !sticker.getColor2().isEmpty()) {
                        sticker.getColor2();
                        colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(sticker.getColor2())));
                    }
                    // Placement goes straight to drawStickerWhenLaidOut with the captured values
                    // and the shared StickerEditFragment.canvasScale.
                    host.stickerView.drawStickerWhenLaidOut(colorSticker, sticker, sticker.getId(), this.posX, this.posY, this.scaleX, this.scaleY, StickerEditFragment.canvasScale, this.angle, false);
                }
                catch (final Throwable t) {
                    t.printStackTrace();
                }
                return false;
            }
        }

    }

    @Override
    public final void consume(final ImageRequest2 imageRequest) {
    }
}
