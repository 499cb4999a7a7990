/*
 * Callback run when a sticker image has loaded. It optionally resizes the drawable, builds a
 * ColorSticker from the PictogramSticker's settings and adds it to host.stickerView. The sticker
 * gets the next host.stickerCounter value as its id, and that id is written back into the page's
 * pictogram JSON at the same list position. Placement takes one of four StickerView routes, chosen
 * by host.fromCanvasAutoResize and whether the sticker's matrix values are the identity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerDrawableTask implements ImageLoadCallback9 {

    public final StickerEditFragment host;
    public final PictogramSticker stickerInfo;
    public final JsonListObj canvasInfo;
    /**
     * Unscaled icon size; multiplied by the card-to-canvas ratio for re-edited stickers.
     */
    public final float sourceWidth;
    public final float sourceHeight;
    /**
     * Must list stickers in the same order as host.pageData's pictogram JSON, because an index
     * into one is used on the other.
     */
    public final ArrayList stickers;
    public final float posX;
    public final float posY;
    public final double rotation;
    /**
     * Used, together with stackOrder, only on the posted-runnable route.
     */
    public final int stickerIndex;
    public final int stackOrder;

    public StickerDrawableTask(StickerEditFragment host, PictogramSticker stickerInfo, JsonListObj canvasInfo,
            float sourceWidth, float sourceHeight,
            ArrayList stickers, float posX, float posY, double rotation,
            int stickerIndex, int stackOrder) {
        this.host = host;
        this.stickerInfo = stickerInfo;
        this.canvasInfo = canvasInfo;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.stickers = stickers;
        this.posX = posX;
        this.posY = posY;
        this.rotation = rotation;
        this.stickerIndex = stickerIndex;
        this.stackOrder = stackOrder;
    }

    @Override
    public boolean matches(Object resource) {
        // A non-Drawable resource throws ClassCastException here, which the catch below swallows.
        Drawable drawable = (Drawable) resource;
        PictogramSticker sticker = this.stickerInfo;

        try {
            Drawable placedDrawable = drawable;
            // Scales of 1 keep the source size for stickers that are not re-edited.
            float scaleX = 1.0f;
            float scaleY = 1.0f;

            if (sticker.getReEdited()) {
                JsonListObj canvasData = this.canvasInfo;
                // Scaling happens only when the card is laid out and both canvas sides are
                // positive, which avoids dividing by zero. For example, a 540x960 card on a
                // 1080x1920 canvas gives 0.5, so a 200x100 source becomes 100x50.
                if (canvasData != null && host.cardView != null
                        && host.cardView.getWidth() > 0 && host.cardView.getHeight() > 0
                        && canvasData.getCanvasWidth() != null && canvasData.getCanvasWidth() > 0.0F
                        && canvasData.getCanvasHeight() != null && canvasData.getCanvasHeight() > 0.0F) {
                    scaleX = (float) host.cardView.getWidth() / canvasData.getCanvasWidth();
                    scaleY = (float) host.cardView.getHeight() / canvasData.getCanvasHeight();
                }
                Activity activity = host.activity;
                // Sizes are truncated to int, so a 0.4-pixel result becomes 0.
                Bitmap scaledBitmap = StickerEditFragment.scaleBitmap(
                        StickerEditFragment.drawableToBitmap(drawable),
                        (int) (this.sourceWidth * scaleX),
                        (int) (this.sourceHeight * scaleY));
                placedDrawable = new BitmapDrawable(
                        host.getResources(), scaledBitmap);
            }

            // Stores the scaled size, which equals the source size when no scaling was applied.
            sticker.setSourceIconWidth(this.sourceWidth * scaleX);
            sticker.setSourceIconHeight(this.sourceHeight * scaleY);
            sticker.setStickerColorChange(
                    sticker.getColor1() != null && !sticker.getColor1().isEmpty());

            ColorSticker colorSticker = new ColorSticker(placedDrawable);
            // Incremented before use, so each loaded sticker takes the next id.
            host.stickerCounter++;

            // If the sticker is not in the list, indexOf gives -1 and get throws. The sticker is
            // then never added, but the counter has already advanced.
            int jsonIndex = this.stickers.indexOf(sticker);
            ((PictogramSticker) host.pageData.getPictogramStickerJson().get(jsonIndex))
                    .setId(host.stickerCounter);

            colorSticker.setUrl(sticker.getIconImage());
            colorSticker.setAlpha(sticker.getOpacity());
            colorSticker.setIndex(sticker.getStickerIndex());
            colorSticker.setStickerColorChange(
                    sticker.getColor1() != null && !sticker.getColor1().isEmpty());
            colorSticker.setStickerVisible(sticker.getStickerVisible());
            colorSticker.setStickerLock(sticker.getStickerLock());
            colorSticker.setTotalItem(sticker.getTotalItem());
            colorSticker.setFillItem(sticker.getFillItemCount());
            colorSticker.setColumnCount(sticker.getColumnCount());
            // A null spacing throws NullPointerException, which the catch below swallows, and the
            // sticker is not added.
            colorSticker.setItemSpacingHorizontal(sticker.getHorizontalSpacing().intValue());
            colorSticker.setItemSpacingVertical(sticker.getVerticalSpacing().intValue());

            // Colours are normalised before parsing. A string that Color.parseColor rejects
            // throws, and the sticker is then not added.
            if (sticker.getColor1() != null && !sticker.getColor1().isEmpty()) {
                String normalizedColor = AppUtils.normalizeColorCode(sticker.getColor1());
                colorSticker.setColor1(Color.parseColor(normalizedColor));
            }
            if (sticker.getColor2() != null && !sticker.getColor2().isEmpty()) {
                String normalizedColor = AppUtils.normalizeColorCode(sticker.getColor2());
                colorSticker.setColor2(Color.parseColor(normalizedColor));
            }

            colorSticker.makeXYPosition();

            // The auto-resize routes also pass the card size from before the resize.
            if (host.fromCanvasAutoResize) {
                if (StickerEditFragment.isIdentityMatrix(sticker.getValues())) {
                    host.stickerView.postAddItem(
                            colorSticker, this.stickerInfo, host.stickerCounter,
                            this.posX, this.posY,
                            host.canvasWidth, host.canvasHeight,
                            host.oldCardWidth, host.oldCardHeight,
                            StickerEditFragment.canvasScale,
                            this.rotation,
                            false);
                } else {
                    host.stickerView.addStickerAtIndex(
                            host.stickerCounter, colorSticker, this.stickerInfo,
                            this.posX, this.posY,
                            host.canvasWidth, host.canvasHeight,
                            host.oldCardWidth, host.oldCardHeight,
                            this.rotation, false);
                }
            } else if (StickerEditFragment.isIdentityMatrix(sticker.getValues())) {
                // The view's canvas size is set at once, while the add itself waits in the view's
                // message queue until the runnable runs.
                StickerView view = host.stickerView;
                float canvasWidth = host.canvasWidth;
                float canvasHeight = host.canvasHeight;
                view.canvasWidth = canvasWidth;
                view.canvasHeight = canvasHeight;
                view.post(new StickerViewRunnable(
                        view, colorSticker, this.stickerInfo, host.stickerCounter,
                        this.posX, this.posY,
                        canvasWidth, canvasHeight,
                        StickerEditFragment.canvasScale,
                        this.rotation, false,
                        this.stickerIndex, this.stackOrder, 1));
            } else {
                host.stickerView.placeSticker(
                        colorSticker, this.stickerInfo, host.stickerCounter,
                        this.posX, this.posY,
                        host.canvasWidth, host.canvasHeight,
                        StickerEditFragment.canvasScale,
                        this.rotation, false);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Always false.
        return false;
    }

    @Override
    public void consume(ImageRequest2 result) {
    }
}
