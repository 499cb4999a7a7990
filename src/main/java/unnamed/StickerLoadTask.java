/*
 * Builds one ColorSticker from a saved PictogramSticker and hands it to the fragment's StickerView
 * for placement. Mode 0 decodes the icon from a local file path; any other mode asks the fragment
 * for a drawable. For a re-edited sticker the icon is resized by the ratio of the card view's size
 * to the page's canvas size, and the resulting size is written back to the sticker. Each
 * successful run increments the fragment's stickerCounter, stores it as the id of the pageData
 * entry at the sticker's list index, copies display properties onto the ColorSticker and picks one
 * of four placement calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerLoadTask implements Runnable {
    // 0: the icon is decoded from a local file, otherwise loaded through the fragment
    public final int mode;
    /**
     * The task writes the fragment's stickerBitmap, its stickerCounter and a pageData entry's id,
     * and reads its cardView, size fields and stickerView.
     */
    public final StickerEditFragment fragment;
    public final PictogramSticker sticker;
    /**
     * Source of the canvas size used for the rescale ratio and, in mode 0, of the base size passed
     * to placement.
     */
    public final JsonListObj pageJson;
    /**
     * Icon size before rescaling; scaled by the card-to-canvas ratios, truncated to int for the
     * bitmap and stored unrounded on the sticker.
     */
    public final float iconWidth;
    public final float iconHeight;
    /**
     * Read only through indexOf to find the pageData entry that gets the new id; a sticker not in
     * the list gives -1, and the get that follows throws into the catch block.
     */
    public final ArrayList stickerList;
    /**
     * Position and rotation are passed unchanged to whichever placement call runs.
     */
    public final float stickerX;
    public final float stickerY;
    public final double rotation;
    public final int layoutWidth;
    public final int layoutHeight;

    /**
     * Only stores its arguments; mode comes last, and nothing is loaded until run is called.
     */
    public StickerLoadTask(StickerEditFragment stickerEditFragment, PictogramSticker pictogramSticker, JsonListObj customFieldsJson, float iconWidth, float iconHeight, ArrayList arrayList, float stickerX, float stickerY, double rotation, int layoutWidth, int layoutHeight, int mode) {
        this.mode = mode;
        this.fragment = stickerEditFragment;
        this.sticker = pictogramSticker;
        this.pageJson = customFieldsJson;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.stickerList = arrayList;
        this.stickerX = stickerX;
        this.stickerY = stickerY;
        this.rotation = rotation;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
    }

    @Override
    public final void run() {
        // Shared by both branches and left at 1 unless a ratio is computed, so a sticker that
        // isn't re-edited records iconWidth by iconHeight.
        float widthScale = 1.0f;
        switch (this.mode) {
            case 0:
                try {
                    // A null sticker or a null or empty icon path skips the whole load without
                    // placing anything.
                    if (this.sticker != null && this.sticker.getIconImage() != null && !this.sticker.getIconImage().isEmpty()) {
                        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(this.sticker.getIconImage().replace("file://", "")));
                        // Assigned to the fragment before the null and recycled checks, so the
                        // field holds this bitmap even when the rest is skipped.
                        this.fragment.stickerBitmap = bitmap;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            float heightScale = 1.0f;
                            if (this.sticker.getReEdited()) {
                                // Ratios are computed only when the card view has been laid out
                                // and both canvas sizes are positive, which keeps the divisions
                                // away from zero; otherwise both stay 1, yet the bitmap is still
                                // resized to iconWidth by iconHeight.
                                if (this.pageJson != null && this.fragment.cardView != null && this.fragment.cardView.getWidth() > 0 && this.fragment.cardView.getHeight() > 0 && this.pageJson.getCanvasWidth() != null && this.pageJson.getCanvasWidth().floatValue() > 0.0f && this.pageJson.getCanvasHeight() != null && this.pageJson.getCanvasHeight().floatValue() > 0.0f) {
                                    // The int width is promoted, so this is float division; for
                                    // example, a 540-pixel card over a canvas width of 1080 gives
                                    // 0.5, turning an iconWidth of 200 into a 100-pixel bitmap.
                                    widthScale = this.fragment.cardView.getWidth() / this.pageJson.getCanvasWidth().floatValue();
                                    heightScale = this.fragment.cardView.getHeight() / this.pageJson.getCanvasHeight().floatValue();
                                }
                                // The casts truncate, so 200 × 0.333 = 66.6 becomes 66.
                                this.fragment.stickerBitmap = StickerEditFragment.scaleBitmap(this.fragment.stickerBitmap, (int) (this.iconWidth * widthScale), (int) (this.iconHeight * heightScale));
                            }
                            // The sticker keeps the unrounded products, which can exceed the
                            // bitmap's size by under a pixel.
                            this.sticker.setSourceIconWidth(this.iconWidth * widthScale);
                            this.sticker.setSourceIconHeight(this.iconHeight * heightScale);
                            Bitmap scaledBitmap = this.fragment.stickerBitmap;
                            // Read again because scaleBitmap may have replaced the fragment's
                            // bitmap.
                            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.fragment.getResources(), this.fragment.stickerBitmap);
                                ColorSticker colorSticker = new ColorSticker(bitmapDrawable);
                                // Incremented before use, so the new id is one above the previous
                                // count and the same value goes to the placement call.
                                this.fragment.stickerCounter++;
                                this.fragment.pageData.getPictogramStickerJson().get(this.stickerList.indexOf(this.sticker)).setId(this.fragment.stickerCounter);
                                colorSticker.setUrl(this.sticker.getIconImage());
                                colorSticker.setAlpha(this.sticker.getOpacity());
                                colorSticker.setIndex(this.sticker.getStickerIndex());
                                // The color-change flag is on exactly when color1 is non-empty,
                                // and it is set on both the sticker and its ColorSticker.
                                this.sticker.setStickerColorChange(this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty());
                                colorSticker.setStickerColorChange(this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty());
                                colorSticker.setStickerVisible(this.sticker.getStickerVisible());
                                colorSticker.setStickerLock(this.sticker.getStickerLock());
                                colorSticker.setTotalItem(this.sticker.getTotalItem());
                                colorSticker.setFillItem(this.sticker.getFillItemCount());
                                colorSticker.setColumnCount(this.sticker.getColumnCount());
                                // intValue drops any fraction of the stored spacing.
                                colorSticker.setItemSpacingHorizontal(this.sticker.getHorizontalSpacing().intValue());
                                colorSticker.setItemSpacingVertical(this.sticker.getVerticalSpacing().intValue());
                                if (this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty()) {
                                    this.sticker.getColor1();
                                    // The code is normalized first and then given to
                                    // Color.parseColor, which throws IllegalArgumentException for
                                    // an unrecognized code; that ends the task in the catch block
                                    // before placement.
                                    colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
                                }
                                if (this.sticker.getColor2() != null && !this.sticker.getColor2().isEmpty()) {
                                    this.sticker.getColor2();
                                    colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
                                }
                                colorSticker.makeXYPosition();
                                // Identity-matrix stickers are placed from x/y and rotation;
                                // others go through the paths that take their stored transform.
                                // Both read the place in the page's size (a resized copy's is scaled to it).
                                if (this.fragment.fromCanvasAutoResize) {
                                    // Under auto-resize both calls also receive the fragment's
                                    // oldCardWidth and oldCardHeight, alongside the page's width
                                    // and height.
                                    if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                                        this.fragment.stickerView.postAddItem(colorSticker, this.sticker, this.fragment.stickerCounter, this.stickerX, this.stickerY, this.pageJson.getWidth(), this.pageJson.getHeight(), this.fragment.oldCardWidth, this.fragment.oldCardHeight, StickerEditFragment.screenDensity, this.rotation, false);
                                    } else {
                                        this.fragment.stickerView.placeColorStickerAt(this.fragment.stickerCounter, colorSticker, this.sticker, this.stickerX, this.stickerY, this.pageJson.getWidth(), this.pageJson.getHeight(), this.fragment.oldCardWidth, this.fragment.oldCardHeight, this.rotation, false);
                                    }
                                } else if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                                    StickerView view = this.fragment.stickerView;
                                    // The page's size, which the saved place is in (as a text's and an image's), not the card's.
                                    float baseWidth = this.pageJson.getWidth();
                                    float baseHeight = this.pageJson.getHeight();
                                    // The view's base size is set now, while the placement itself
                                    // is posted to run later on the view's queue.
                                    view.baseWidth2 = baseWidth;
                                    view.baseHeight2 = baseHeight;
                                    view.post(new StickerPlacementTask3(view, colorSticker, this.sticker, this.fragment.stickerCounter, this.stickerX, this.stickerY, baseWidth, baseHeight, StickerEditFragment.screenDensity, this.rotation, false, 0));
                                } else {
                                    this.fragment.stickerView.placeColorSticker(colorSticker, this.sticker, this.fragment.stickerCounter, this.stickerX, this.stickerY, this.pageJson.getWidth(), this.pageJson.getHeight(), StickerEditFragment.screenDensity, this.rotation, false);
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Any throwable from decoding to placement is printed and swallowed, so a
                    // failing sticker is skipped without reaching the caller.
                    th.printStackTrace();
                }
                return;
            default: {
                // The lookup runs outside the try, so an exception from it is not caught here; a
                // null drawable skips the sticker.
                Drawable loadPictogramDrawable = this.fragment.loadPictogramDrawable(this.sticker.getIconImage());
                if (loadPictogramDrawable != null) {
                    try {
                        // Keeps the loaded drawable unless the sticker is re-edited, in which case
                        // it is replaced by a BitmapDrawable of the scaled bitmap.
                        Drawable drawable = loadPictogramDrawable;
                        float heightScale = 1.0f;
                        if (this.sticker.getReEdited()) {
                            // Same guard as mode 0: without a laid-out card and positive canvas
                            // sizes, the ratios stay 1.
                            if (this.pageJson != null && this.fragment.cardView != null && this.fragment.cardView.getWidth() > 0 && this.fragment.cardView.getHeight() > 0 && this.pageJson.getCanvasWidth() != null && this.pageJson.getCanvasWidth().floatValue() > 0.0f && this.pageJson.getCanvasHeight() != null && this.pageJson.getCanvasHeight().floatValue() > 0.0f) {
                                widthScale = this.fragment.cardView.getWidth() / this.pageJson.getCanvasWidth().floatValue();
                                heightScale = this.fragment.cardView.getHeight() / this.pageJson.getCanvasHeight().floatValue();
                            }
                            // drawableToBitmap turns the drawable into a bitmap, which is scaled
                            // to the truncated icon size and wrapped again; for example, 200 by
                            // 300 at ratios of 0.5 gives 100 by 150.
                            drawable = new BitmapDrawable(this.fragment.getResources(), StickerEditFragment.scaleBitmap(StickerEditFragment.drawableToBitmap(loadPictogramDrawable), (int) (this.iconWidth * widthScale), (int) (this.iconHeight * heightScale)));
                        }
                        this.sticker.setSourceIconWidth(this.iconWidth * widthScale);
                        this.sticker.setSourceIconHeight(this.iconHeight * heightScale);
                        // Set on the sticker before the ColorSticker exists, with the same rule as
                        // mode 0: on exactly when color1 is non-empty.
                        this.sticker.setStickerColorChange(this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty());
                        ColorSticker colorSticker = new ColorSticker(drawable);
                        this.fragment.stickerCounter++;
                        this.fragment.pageData.getPictogramStickerJson().get(this.stickerList.indexOf(this.sticker)).setId(this.fragment.stickerCounter);
                        colorSticker.setUrl(this.sticker.getIconImage());
                        colorSticker.setAlpha(this.sticker.getOpacity());
                        colorSticker.setIndex(this.sticker.getStickerIndex());
                        colorSticker.setStickerColorChange(this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty());
                        colorSticker.setStickerVisible(this.sticker.getStickerVisible());
                        colorSticker.setStickerLock(this.sticker.getStickerLock());
                        colorSticker.setTotalItem(this.sticker.getTotalItem());
                        colorSticker.setFillItem(this.sticker.getFillItemCount());
                        colorSticker.setColumnCount(this.sticker.getColumnCount());
                        colorSticker.setItemSpacingHorizontal(this.sticker.getHorizontalSpacing().intValue());
                        colorSticker.setItemSpacingVertical(this.sticker.getVerticalSpacing().intValue());
                        if (this.sticker.getColor1() != null && !this.sticker.getColor1().isEmpty()) {
                            colorSticker.setColor1(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor1())));
                        }
                        if (this.sticker.getColor2() != null && !this.sticker.getColor2().isEmpty()) {
                            colorSticker.setColor2(Color.parseColor(AppUtils.normalizeColorCode(this.sticker.getColor2())));
                        }
                        colorSticker.makeXYPosition();
                        // Unlike mode 0, base sizes come from the fragment: backgroundData's size
                        // for the identity-matrix auto-resize call, and canvasWidth and
                        // canvasHeight for the other three.
                        if (this.fragment.fromCanvasAutoResize) {
                            if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                                this.fragment.stickerView.postAddItem(colorSticker, this.sticker, this.fragment.stickerCounter, this.stickerX, this.stickerY, this.fragment.backgroundData.getWidth(), this.fragment.backgroundData.getHeight(), this.fragment.oldCardWidth, this.fragment.oldCardHeight, StickerEditFragment.screenDensity, this.rotation, false);
                            } else {
                                this.fragment.stickerView.placeColorStickerAt(this.fragment.stickerCounter, colorSticker, this.sticker, this.stickerX, this.stickerY, this.fragment.canvasWidth, this.fragment.canvasHeight, this.fragment.oldCardWidth, this.fragment.oldCardHeight, this.rotation, false);
                            }
                        } else if (StickerEditFragment.isIdentityMatrix(this.sticker.getValues())) {
                            StickerView view = this.fragment.stickerView;
                            float baseWidth = this.fragment.canvasWidth;
                            float baseHeight = this.fragment.canvasHeight;
                            view.baseWidth2 = baseWidth;
                            view.baseHeight2 = baseHeight;
                            // Passes true where mode 0 passes false, as does placeColorSticker
                            // below.
                            view.post(new StickerPlacementTask3(view, colorSticker, this.sticker, this.fragment.stickerCounter, this.stickerX, this.stickerY, baseWidth, baseHeight, StickerEditFragment.screenDensity, this.rotation, true, 0));
                        } else {
                            this.fragment.stickerView.placeColorSticker(colorSticker, this.sticker, this.fragment.stickerCounter, this.stickerX, this.stickerY, this.fragment.canvasWidth, this.fragment.canvasHeight, StickerEditFragment.screenDensity, this.rotation, true);
                        }
                    } catch (Exception e) {
                        // Only Exception is caught here, whereas mode 0 catches every Throwable.
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
