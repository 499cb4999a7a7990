/*
 * Turns one saved pictogram sticker into a ColorSticker and hands it to the owner fragment's
 * sticker view, with the mode choosing the image source and the id rule. Modes 0 and 2 decode the
 * icon path as a file and scale width and height by separate view-to-canvas ratios. Mode 1 and
 * every other mode load a drawable through the owner and scale both sides by the smaller ratio. A
 * successful load updates the owner's shared stickerCounter and the id of the matching entry in
 * the owner's page data before the sticker is placed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Objects;

public final class StickerLoadTask2 implements Runnable {
    /**
     * Selects the branch in run. Modes 0 and 2 decode a file, while 1 and any other value load a
     * drawable. Mode 2 and the default branch also reuse the sticker's saved id when reEdited is
     * set.
     */
    public final int mode;
    /**
     * Fragment whose stickerBitmap, stickerCounter, pageData, cardView and stickerView this task
     * reads and overwrites.
     */
    public final StickerEditFragment owner;
    public final PictogramSticker sticker;
    /**
     * Size of the canvas the sticker was saved on. Together with the card view's size it gives the
     * scale ratio. A null value, or a missing or non-positive dimension, leaves the ratio at 1.
     */
    public final JsonListObj canvasSize;
    /**
     * Sticker width and height before scaling. They are multiplied by the ratio and truncated to
     * int for the bitmap size, and they are recorded as the source icon size when reEdited is
     * false.
     */
    public final float width;
    public final float height;
    /**
     * This is separate from sticker.getReEdited(). The sticker's own flag decides whether the
     * image is rescaled. This field decides whether the source size is recorded and, in mode 2 and
     * the default branch, whether the saved id is reused.
     */
    public final boolean reEdited;
    /**
     * List searched for sticker. Its index picks the entry in the owner's pictogram list whose id
     * is set, so both lists must keep the same order.
     */
    public final ArrayList stickers;
    /**
     * The placement values left, top, right, bottom, rotation and scale, together with timestamp,
     * are passed unchanged to placeSticker or addSticker. This task never reads them itself.
     */
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float rotation;
    public final float scale;
    public final double timestamp;

    public StickerLoadTask2(StickerEditFragment owner, PictogramSticker sticker, JsonListObj canvasSize, float width, float height, boolean reEdited, ArrayList stickers, float left, float top, float right, float bottom, float rotation, float scale, double timestamp, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.sticker = sticker;
        this.canvasSize = canvasSize;
        this.width = width;
        this.height = height;
        this.reEdited = reEdited;
        this.stickers = stickers;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.rotation = rotation;
        this.scale = scale;
        this.timestamp = timestamp;
    }

    /**
     * Body of mode 2. It follows the same decode, scale and hand-off steps as mode 0, except that
     * when reEdited is set the owner's counter takes the sticker's saved id instead of advancing.
     */
    private final void loadSticker() {
        // A missing sticker or an empty icon path leaves nothing to decode, so the task ends
        // without touching the owner.
        if (this.sticker == null) {
            return;
        }
        try {
            if (this.sticker.getIconImage() == null || this.sticker.getIconImage().isEmpty()) {
                return;
            }
            owner.stickerBitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(sticker.getIconImage().replace("file://", "")));
            if (owner.stickerBitmap == null || owner.stickerBitmap.isRecycled()) {
                return;
            }
            // The ratios stay 1 unless the sticker is re-edited and every size check below passes,
            // so a sticker that is not re-edited keeps its decoded size.
            float sizeXRatio = 1.0f;
            float sizeYRatio = 1.0f;
            if (sticker.getReEdited()) {
                // Any null or non-positive canvas or card size skips the division. That avoids a
                // zero divisor and leaves both ratios at 1, so a re-edited sticker is still
                // rescaled to exactly width by height.
                if (!(this.canvasSize == null || owner.cardView == null || owner.cardView.getWidth() <= 0 || owner.cardView.getHeight() <= 0 || this.canvasSize.getCanvasWidth() == null || this.canvasSize.getCanvasWidth() <= 0.0f || this.canvasSize.getCanvasHeight() == null || this.canvasSize.getCanvasHeight() <= 0.0f)) {
                    // Each axis is scaled on its own, so the aspect ratio can change. Example:
                    // card 540x1200, canvas 1080x1920, width 200 and height 100 give ratios 0.5
                    // and 0.625, which produce a 100x62 bitmap because the int cast truncates
                    // 62.5.
                    sizeXRatio = ((float) owner.cardView.getWidth()) / this.canvasSize.getCanvasWidth();
                    sizeYRatio = ((float) owner.cardView.getHeight()) / this.canvasSize.getCanvasHeight();
                }
                owner.stickerBitmap = StickerEditFragment.scaleBitmap(owner.stickerBitmap, (int) (this.width * sizeXRatio), (int) (this.height * sizeYRatio));
            }
            // Stores the scaled size as the sticker's source icon size. With both ratios at 1 this
            // is simply width and height.
            if (!this.reEdited) {
                this.sticker.setSourceIconWidth(this.width * sizeXRatio);
                this.sticker.setSourceIconHeight(this.height * sizeYRatio);
            }
            // Checked again because scaleBitmap's result has replaced the bitmap tested above.
            if (owner.stickerBitmap == null || owner.stickerBitmap.isRecycled()) {
                return;
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(owner.getResources(), owner.stickerBitmap);
            ColorSticker colorSticker = new ColorSticker(bitmapDrawable);
            // A re-edit puts the sticker's stored id into the shared counter, and a new sticker
            // advances the counter from whatever it holds. Example: with the counter at 5,
            // re-editing a sticker whose id is 2 sets the counter to 2, so the next new sticker
            // gets 3.
            if (this.reEdited) {
                owner.stickerCounter = sticker.getId();
            } else {
                owner.stickerCounter++;
            }
            // Writes the chosen id back to the page-data entry found at the sticker's position in
            // stickers.
            owner.pageData.getPictogramStickerJson().get(this.stickers.indexOf(this.sticker)).setId(owner.stickerCounter);
            colorSticker.setUrl(this.sticker.getIconImage());
            colorSticker.setAlpha(this.sticker.getOpacity());
            colorSticker.setIndex(this.sticker.getStickerIndex());
            // The colour-change flag depends only on color1. A sticker with only color2 set is
            // marked as not colour-changed, although color2 is still applied below.
            this.sticker.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
            colorSticker.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
            colorSticker.setStickerVisible(this.sticker.getStickerVisible());
            colorSticker.setStickerLock(this.sticker.getStickerLock());
            colorSticker.setTotalItem(this.sticker.getTotalItem());
            colorSticker.setFillItem(this.sticker.getFillItemCount());
            colorSticker.setColumnCount(this.sticker.getColumnCount());
            // intValue() is called on the spacing values, so a null spacing throws, and the catch
            // below then drops this sticker.
            colorSticker.setItemSpacingHorizontal(this.sticker.getHorizontalSpacing().intValue());
            colorSticker.setItemSpacingVertical(this.sticker.getVerticalSpacing().intValue());
            if (sticker.getColor1() != null && !sticker.getColor1().isEmpty()) {
                // The colour string is normalised before parsing. A string that still does not
                // parse makes parseColor throw IllegalArgumentException, which the catch turns
                // into a logged skip.
                colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
            }
            if (sticker.getColor2() != null && !sticker.getColor2().isEmpty()) {
                colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
            }
            colorSticker.makeXYPosition();
            // When isIdentityMatrix accepts the saved values, the sticker goes to placeSticker,
            // which also receives the fragment's static canvasScale. Otherwise it goes to
            // addSticker with the same placement values but without canvasScale.
            if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                owner.stickerView.placeSticker(colorSticker, this.sticker, owner.stickerCounter, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, StickerEditFragment.canvasScale, this.timestamp, this.reEdited);
                return;
            }
            Objects.toString(this.sticker);
            owner.stickerView.addSticker(owner.stickerCounter, colorSticker, this.sticker, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, this.timestamp, this.reEdited);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void run() {
        float sizeXRatio;
        float sizeXRatio2;
        float sizeYRatio;
        // The modes pair up: mode 0 and mode 2 differ only in the id rule, as do mode 1 and the
        // default branch. In each pair, the first always advances the counter.
        switch (this.mode) {
            case 0:
                // Mode 0 matches loadSticker except that the owner's counter advances even when
                // reEdited is set.
                if (!(this.sticker == null || this.sticker.getIconImage() == null || this.sticker.getIconImage().isEmpty())) {
                    try {
                        owner.stickerBitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(this.sticker.getIconImage().replace("file://", "")));
                        if (!(owner.stickerBitmap == null || owner.stickerBitmap.isRecycled())) {
                            float sizeXRatio3 = 1.0f;
                            float sizeYRatio2 = 1.0f;
                            if (this.sticker.getReEdited()) {
                                if (!(this.canvasSize == null || owner.cardView == null || owner.cardView.getWidth() <= 0 || owner.cardView.getHeight() <= 0 || this.canvasSize.getCanvasWidth() == null || this.canvasSize.getCanvasWidth() <= 0.0f || this.canvasSize.getCanvasHeight() == null || this.canvasSize.getCanvasHeight() <= 0.0f)) {
                                    sizeXRatio3 = ((float) owner.cardView.getWidth()) / this.canvasSize.getCanvasWidth();
                                    sizeYRatio2 = ((float) owner.cardView.getHeight()) / this.canvasSize.getCanvasHeight();
                                }
                                owner.stickerBitmap = StickerEditFragment.scaleBitmap(owner.stickerBitmap, (int) (this.width * sizeXRatio3), (int) (this.height * sizeYRatio2));
                            }
                            if (!this.reEdited) {
                                this.sticker.setSourceIconWidth(this.width * sizeXRatio3);
                                this.sticker.setSourceIconHeight(this.height * sizeYRatio2);
                            }
                            if (!(owner.stickerBitmap == null || owner.stickerBitmap.isRecycled())) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(owner.getResources(), owner.stickerBitmap);
                                ColorSticker colorSticker = new ColorSticker(bitmapDrawable);
                                // There is no reEdited check here, so every sticker loaded in this
                                // mode receives a new counter value.
                                owner.stickerCounter++;
                                owner.pageData.getPictogramStickerJson().get(this.stickers.indexOf(this.sticker)).setId(owner.stickerCounter);
                                colorSticker.setUrl(this.sticker.getIconImage());
                                colorSticker.setAlpha(this.sticker.getOpacity());
                                colorSticker.setIndex(this.sticker.getStickerIndex());
                                this.sticker.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
                                colorSticker.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
                                colorSticker.setStickerVisible(this.sticker.getStickerVisible());
                                colorSticker.setStickerLock(this.sticker.getStickerLock());
                                colorSticker.setTotalItem(this.sticker.getTotalItem());
                                colorSticker.setFillItem(this.sticker.getFillItemCount());
                                colorSticker.setColumnCount(this.sticker.getColumnCount());
                                colorSticker.setItemSpacingHorizontal(this.sticker.getHorizontalSpacing().intValue());
                                colorSticker.setItemSpacingVertical(this.sticker.getVerticalSpacing().intValue());
                                if (!(this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty())) {
                                    colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
                                }
                                if (!(this.sticker.getColor2() == null || this.sticker.getColor2().isEmpty())) {
                                    colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
                                }
                                colorSticker.makeXYPosition();
                                if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                                    owner.stickerView.placeSticker(colorSticker, this.sticker, owner.stickerCounter, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, StickerEditFragment.canvasScale, this.timestamp, this.reEdited);
                                    return;
                                }
                                Objects.toString(this.sticker);
                                owner.stickerView.addSticker(owner.stickerCounter, colorSticker, this.sticker, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, this.timestamp, this.reEdited);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Mode 1 loads the image as a Drawable through the owner instead of decoding a
                // file. A null result ends the task with no change to the owner.
                Drawable loadPictogramDrawable = owner.loadPictogramDrawable(this.sticker.getIconImage());
                if (loadPictogramDrawable != null) {
                    try {
                        if (this.sticker.getReEdited()) {
                            float widthRatio = 1.0f;
                            float heightRatio = 1.0f;
                            if (!(this.canvasSize == null || owner.cardView == null || owner.cardView.getWidth() <= 0 || owner.cardView.getHeight() <= 0 || this.canvasSize.getCanvasWidth() == null || this.canvasSize.getCanvasWidth() <= 0.0f || this.canvasSize.getCanvasHeight() == null || this.canvasSize.getCanvasHeight() <= 0.0f)) {
                                widthRatio = ((float) owner.cardView.getWidth()) / this.canvasSize.getCanvasWidth();
                                heightRatio = ((float) owner.cardView.getHeight()) / this.canvasSize.getCanvasHeight();
                            }
                            // Unlike the file modes, both axes use the smaller ratio, so the image
                            // keeps its aspect ratio. Example: card 540x1200 on canvas 1080x1920
                            // gives 0.5 and 0.625, the minimum is 0.5, and 200x100 becomes 100x50.
                            float min = Math.min(widthRatio, heightRatio);
                            // The drawable is turned into a bitmap, scaled, then wrapped back into
                            // a BitmapDrawable. The owner's stickerBitmap is never written in this
                            // mode.
                            loadPictogramDrawable = new BitmapDrawable(owner.getResources(), StickerEditFragment.scaleBitmap(StickerEditFragment.drawableToBitmap(loadPictogramDrawable), (int) (this.width * min), (int) (this.height * min)));
                            // Both recorded ratios take the uniform value, so the stored source
                            // size matches the scaled image.
                            sizeYRatio = min;
                            sizeXRatio2 = min;
                        } else {
                            sizeXRatio2 = 1.0f;
                            sizeYRatio = 1.0f;
                        }
                        if (!this.reEdited) {
                            this.sticker.setSourceIconWidth(this.width * sizeXRatio2);
                            this.sticker.setSourceIconHeight(this.height * sizeYRatio);
                        }
                        // The sticker's colour flag is set before the ColorSticker is built here,
                        // but it still depends on color1 alone.
                        this.sticker.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
                        ColorSticker colorSticker2 = new ColorSticker(loadPictogramDrawable);
                        // The counter always advances in mode 1, even for a re-edited sticker.
                        owner.stickerCounter++;
                        owner.pageData.getPictogramStickerJson().get(this.stickers.indexOf(this.sticker)).setId(owner.stickerCounter);
                        colorSticker2.setUrl(this.sticker.getIconImage());
                        colorSticker2.setAlpha(this.sticker.getOpacity());
                        colorSticker2.setIndex(this.sticker.getStickerIndex());
                        colorSticker2.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
                        colorSticker2.setStickerVisible(this.sticker.getStickerVisible());
                        colorSticker2.setStickerLock(this.sticker.getStickerLock());
                        colorSticker2.setTotalItem(this.sticker.getTotalItem());
                        colorSticker2.setFillItem(this.sticker.getFillItemCount());
                        colorSticker2.setColumnCount(this.sticker.getColumnCount());
                        colorSticker2.setItemSpacingHorizontal(this.sticker.getHorizontalSpacing().intValue());
                        colorSticker2.setItemSpacingVertical(this.sticker.getVerticalSpacing().intValue());
                        if (!(this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty())) {
                            colorSticker2.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
                        }
                        if (!(this.sticker.getColor2() == null || this.sticker.getColor2().isEmpty())) {
                            colorSticker2.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
                        }
                        colorSticker2.makeXYPosition();
                        if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                            owner.stickerView.placeSticker(colorSticker2, this.sticker, owner.stickerCounter, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, StickerEditFragment.canvasScale, this.timestamp, this.reEdited);
                            return;
                        }
                        Objects.toString(this.sticker);
                        owner.stickerView.addSticker(owner.stickerCounter, colorSticker2, this.sticker, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, this.timestamp, this.reEdited);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Mode 2 delegates to loadSticker, the file-decoding path that reuses saved ids for
            // re-edits.
            case 2:
                loadSticker();
                return;
            default:
                // Any mode other than 0, 1 and 2 takes this drawable path. It matches mode 1
                // except that it reuses the sticker's saved id when reEdited is set.
                Drawable loadPictogramDrawable2 = owner.loadPictogramDrawable(this.sticker.getIconImage());
                if (loadPictogramDrawable2 != null) {
                    try {
                        if (this.sticker.getReEdited()) {
                            // Failing any size check sets both ratios to 1, so the minimum is 1
                            // and the image is rescaled to exactly width by height.
                            if (this.canvasSize == null || owner.cardView == null || owner.cardView.getWidth() <= 0 || owner.cardView.getHeight() <= 0 || this.canvasSize.getCanvasWidth() == null || this.canvasSize.getCanvasWidth() <= 0.0f || this.canvasSize.getCanvasHeight() == null || this.canvasSize.getCanvasHeight() <= 0.0f) {
                                sizeXRatio = 1.0f;
                                sizeYRatio = 1.0f;
                            } else {
                                sizeXRatio = ((float) owner.cardView.getWidth()) / this.canvasSize.getCanvasWidth();
                                sizeYRatio = ((float) owner.cardView.getHeight()) / this.canvasSize.getCanvasHeight();
                            }
                            float min2 = Math.min(sizeXRatio, sizeYRatio);
                            loadPictogramDrawable2 = new BitmapDrawable(owner.getResources(), StickerEditFragment.scaleBitmap(StickerEditFragment.drawableToBitmap(loadPictogramDrawable2), (int) (this.width * min2), (int) (this.height * min2)));
                            sizeYRatio = min2;
                            sizeXRatio2 = min2;
                        } else {
                            sizeXRatio2 = 1.0f;
                            sizeYRatio = 1.0f;
                        }
                        if (!this.reEdited) {
                            this.sticker.setSourceIconWidth(this.width * sizeXRatio2);
                            this.sticker.setSourceIconHeight(this.height * sizeYRatio);
                        }
                        this.sticker.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
                        ColorSticker colorSticker3 = new ColorSticker(loadPictogramDrawable2);
                        // Same id rule as loadSticker: a re-edit copies the saved id into the
                        // shared counter, and otherwise the counter advances.
                        if (this.reEdited) {
                            owner.stickerCounter = this.sticker.getId();
                        } else {
                            owner.stickerCounter++;
                        }
                        owner.pageData.getPictogramStickerJson().get(this.stickers.indexOf(this.sticker)).setId(owner.stickerCounter);
                        colorSticker3.setUrl(this.sticker.getIconImage());
                        colorSticker3.setAlpha(this.sticker.getOpacity());
                        colorSticker3.setIndex(this.sticker.getStickerIndex());
                        colorSticker3.setStickerColorChange((this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty()) ? false : true);
                        colorSticker3.setStickerVisible(this.sticker.getStickerVisible());
                        colorSticker3.setStickerLock(this.sticker.getStickerLock());
                        colorSticker3.setTotalItem(this.sticker.getTotalItem());
                        colorSticker3.setFillItem(this.sticker.getFillItemCount());
                        colorSticker3.setColumnCount(this.sticker.getColumnCount());
                        colorSticker3.setItemSpacingHorizontal(this.sticker.getHorizontalSpacing().intValue());
                        colorSticker3.setItemSpacingVertical(this.sticker.getVerticalSpacing().intValue());
                        if (!(this.sticker.getColor1() == null || this.sticker.getColor1().isEmpty())) {
                            colorSticker3.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
                        }
                        if (!(this.sticker.getColor2() == null || this.sticker.getColor2().isEmpty())) {
                            colorSticker3.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
                        }
                        colorSticker3.makeXYPosition();
                        if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                            owner.stickerView.placeSticker(colorSticker3, this.sticker, owner.stickerCounter, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, StickerEditFragment.canvasScale, this.timestamp, this.reEdited);
                            return;
                        }
                        Objects.toString(this.sticker);
                        owner.stickerView.addSticker(owner.stickerCounter, colorSticker3, this.sticker, this.left, this.top, this.right, this.bottom, this.rotation, this.scale, this.timestamp, this.reEdited);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

}
