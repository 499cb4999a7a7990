/*
 * Places a sticker on a StickerView, converting coordinates saved against a baseWidth by
 * baseHeight canvas into the view's current size. mode picks the recipe: 0 fits a ColorSticker
 * grid into the saved box using its rows, columns and spacing. 1 and any other value rotate and
 * fit the sticker, then either add a new ColorSticker rebuilt from the saved matrix and settings
 * or, when that matrix is zero, add the original. A placing path makes its sticker current,
 * appends it to view.stickers and notifies stickerListener if one is set. Nothing is placed when
 * sticker or stickerConfig is null.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerPlacementTask3 implements Runnable {
    /**
     * 0 selects the grid fit; 1 (the short constructor's value) and all other values take the
     * matrix-based paths in run.
     */
    public final int mode;
    public final StickerView stickerView;
    public final Sticker sticker;
    public final PictogramSticker stickerConfig;
    public final int stickerId;
    public final float centerX;
    public final float centerY;
    public final float baseWidth;
    public final float baseHeight;
    /**
     * Degrees, narrowed to float when passed to Matrix.postRotate.
     */
    public final double rotation;

    /**
     * Only a ColorSticker is accepted, so the casts of sticker to ColorSticker in run hold
     * whenever it is non-null.
     */
    public StickerPlacementTask3(StickerView stickerView, ColorSticker sticker, PictogramSticker stickerConfig, int stickerId, float centerX, float centerY, float baseWidth, float baseHeight, float baseScale, double rotation, boolean flag, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.stickerConfig = stickerConfig;
        this.stickerId = stickerId;
        this.centerX = centerX;
        this.centerY = centerY;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.rotation = rotation;
    }

    /**
     * Same as the full constructor, with mode fixed at 1.
     */
    public StickerPlacementTask3(StickerView stickerView, ColorSticker sticker, PictogramSticker stickerConfig, int stickerId, float centerX, float centerY, float baseWidth, float baseHeight, float baseScale, double rotation) {
        mode = 1;
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.stickerConfig = stickerConfig;
        this.stickerId = stickerId;
        this.centerX = centerX;
        this.centerY = centerY;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.rotation = rotation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0: {
                StickerView view = stickerView;
                // Throws NullPointerException right away when stickerView is null, as at the start
                // of the other branches.
                view.getClass();
                Sticker sticker = this.sticker;
                if (sticker != null) {
                    PictogramSticker stickerConfig = this.stickerConfig;
                    if (stickerConfig != null) {
                        float w1 = view.getWidth();
                        float h1 = view.getHeight();
                        float w2 = sticker.getWidth();
                        float h2 = sticker.getHeight();
                        // Fit factors from the saved canvas to the view: a 1080-wide view over a
                        // 540 base gives fitW 2, so centerX 100 maps to x 200. A zero base width
                        // or height yields infinite or NaN values.
                        float fitW = w1 / baseWidth;
                        float fitH = h1 / baseHeight;
                        float x = centerX * fitW;
                        float y = centerY * fitH;
                        float px = sticker.getCenterPoint().x;
                        float py = sticker.getCenterPoint().y;
                        int rowCount = ((ColorSticker) sticker).getRowCount();
                        int itemWidth = sticker.getWidth();
                        // Holds the unscaled width of all columns, not a count: max(1, columns)
                        // times one item width, e.g. 3 × 80 = 240.
                        int columnCount = Math.max(1, stickerConfig.getColumnCount().intValue()) * itemWidth;
                        // Unscaled height of all rows: one item height times the sticker's row
                        // count.
                        int itemHeight = sticker.getHeight() * rowCount;
                        int itemSpacingHorizontal = stickerConfig.getHorizontalSpacing();
                        // Total horizontal gap between columns, clamped at 0 so a single column
                        // adds none; 3 columns with spacing 10 give 20. canvasHeight does the same
                        // for rows.
                        int canvasWidth = Math.max(0, (stickerConfig.getColumnCount().intValue() - 1) * itemSpacingHorizontal);
                        int canvasHeight = Math.max(0, (rowCount - 1) * stickerConfig.getVerticalSpacing().intValue());
                        // Per-item scale that makes content plus gaps fill the saved config size.
                        // A width of 300 with 20 of gaps over 240 of content gives (300 - 20) /
                        // 240 ≈ 1.167. Zero content width or height divides by zero.
                        float cellScaleX = (stickerConfig.getWidth() - ((float) canvasWidth)) / ((float) columnCount);
                        float cellScaleY = (stickerConfig.getHeight() - ((float) canvasHeight)) / ((float) itemHeight);
                        // Rotates about the centre of the whole grid in unscaled units, with the
                        // gaps converted back by dividing by the cell scale: (20 / 1.167 + 240) /
                        // 2 ≈ 128.6. Because each call post-concatenates, the rotation applies
                        // first, then the combined cell and fit scale, then the move to the mapped
                        // centre.
                        sticker.getMatrix().postRotate((float) rotation, (((float) canvasWidth) / cellScaleX + ((float) columnCount)) / 2.0f, (((float) canvasHeight) / cellScaleY + ((float) itemHeight)) / 2.0f);
                        sticker.getMatrix().postScale(cellScaleX * fitW, cellScaleY * fitH);
                        sticker.getMatrix().postTranslate(x, y);
                        stickerConfig.getWidth();
                        stickerConfig.getHeight();
                        sticker.getWidth();
                        sticker.getHeight();
                        view.currentSticker = sticker;
                        if ((sticker instanceof ColorSticker)) {
                            // A config index of -1 means none was saved; otherwise the saved index
                            // is applied before the sticker joins the list.
                            if (stickerConfig.getStickerIndex() != -1) {
                                sticker.setIndex(stickerConfig.getStickerIndex());
                            }
                            ((ColorSticker) sticker).setItemSpacingHorizontal(((float) stickerConfig.getHorizontalSpacing()) * fitW);
                            ((ColorSticker) sticker).setItemSpacingVertical(((float) stickerConfig.getVerticalSpacing()) * fitH);
                            ((ColorSticker) sticker).makeXYPosition();
                            view.setStickerVisibilityNew(sticker);
                        }
                        sticker.setId(stickerId);
                        sticker.setStickerType(sticker.getStickerType());
                        sticker.setStickerLock(stickerConfig.getStickerLock());
                        ArrayList<Sticker> stickers = view.stickers;
                        stickers.add(sticker);
                        // When neither the config nor the sticker supplied an index,
                        // ViewMathUtils.setIndexFromEnd is given the list, which now already
                        // contains the sticker.
                        if (sticker.getIndex() == -1) {
                            ViewMathUtils.setIndexFromEnd(stickers, 1, sticker);
                        }
                        float mappedX = view.getMappedCenter().x;
                        float mappedY = view.getMappedCenter().y;
                        StickerEventListener listener = view.stickerListener;
                        if (listener != null) {
                            // The listener is told about the placed sticker through
                            // onStickerLocked whenever one is registered, whatever the lock state.
                            listener.onStickerLocked(sticker);
                        }
                        // Only mode 0 requests a redraw here.
                        view.invalidate();
                    }
                }
                return;
            }
            case 1: {
                StickerView view = stickerView;
                view.getClass();
                Sticker sticker = this.sticker;
                if (sticker != null) {
                    PictogramSticker stickerConfig2 = this.stickerConfig;
                    if (stickerConfig2 != null) {
                        float w1 = view.getWidth();
                        float h1 = view.getHeight();
                        float w2 = sticker.getWidth();
                        float h2 = sticker.getHeight();
                        // Same fit factors as in mode 0, but the rotation below has no pivot, so
                        // the sticker turns about the matrix origin before the fit scale and
                        // translation.
                        float fitW = w1 / this.baseWidth;
                        float fitH = h1 / this.baseHeight;
                        float x = this.centerX * fitW;
                        float y = this.centerY * fitH;
                        Matrix matrix = sticker.getMatrix();
                        float rotation1 = (float) this.rotation;
                        matrix.postRotate(rotation1);
                        sticker.getMatrix().postScale(fitW, fitH);
                        sticker.getMatrix().postTranslate(x, y);
                        float[] matrixValues = stickerConfig2.getValues();
                        // Recovers scale from the saved Matrix values regardless of rotation:
                        // indices 0 and 1 are scale-x and skew-x, and 4 and 3 are scale-y and
                        // skew-y. A scale of 2 rotated 90° stores 0 and -2, giving sqrt(0 + 4) =
                        // 2.
                        float currentScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2.0d) + Math.pow(matrixValues[1], 2.0d));
                        float currentScaleY = (float) Math.sqrt(Math.pow(matrixValues[4], 2.0d) + Math.pow(matrixValues[3], 2.0d));
                        // A saved non-zero matrix means a copy is built from the same drawable,
                        // using the saved scale instead of the fit factors. The original sticker,
                        // whose matrix was changed above, is not added in this branch.
                        if (!StickerView.isZeroMatrix(matrixValues)) {
                            ColorSticker pictogram = new ColorSticker(sticker.getDrawable());
                            pictogram.getMatrix().postRotate(rotation1);
                            pictogram.getMatrix().postScale(currentScaleX, currentScaleY);
                            pictogram.getMatrix().postTranslate(x, y);

                            pictogram.setUrl(sticker.getUrl());
                            pictogram.setAlpha(stickerConfig2.getOpacity());
                            pictogram.setStickerVisible(stickerConfig2.getStickerVisible());
                            pictogram.setStickerLock(stickerConfig2.getStickerLock());
                            // Color.parseColor throws IllegalArgumentException for an unrecognised
                            // colour string, which stops the placement before the copy is added.
                            pictogram.setColor1(Color.parseColor(stickerConfig2.getColor1()));
                            pictogram.setColor2(Color.parseColor(stickerConfig2.getColor2()));
                            pictogram.setTotalItem(stickerConfig2.getTotalItem());
                            pictogram.setFillItem(stickerConfig2.getFillItemCount());
                            pictogram.setColumnCount(stickerConfig2.getColumnCount());
                            pictogram.setItemSpacingHorizontal(((float) stickerConfig2.getHorizontalSpacing()) * fitW);
                            pictogram.setItemSpacingVertical(((float) stickerConfig2.getVerticalSpacing()) * fitH);
                            pictogram.makeXYPosition();
                            pictogram.getItemSpacingHorizontal();
                            pictogram.getCurrentScaleX();
                            pictogram.getItemSpacingHorizontal();
                            pictogram.getCurrentScaleX();
                            pictogram.getItemSpacingVertical();
                            pictogram.getCurrentScaleY();
                            pictogram.getItemSpacingVertical();
                            pictogram.getCurrentScaleY();
                            stickerConfig2.toString();
                            view.currentSticker = pictogram;
                            pictogram.setId(stickerId);
                            pictogram.setStickerType(sticker.getStickerType());
                            view.setStickerVisibilityNew(pictogram);
                            view.stickers.add(pictogram);
                            // In mode 1 the index is always set to the last list position, and any
                            // saved config index is ignored.
                            pictogram.setIndex(view.stickers.size() - 1);
                            StickerEventListener listener = view.stickerListener;
                            if (listener != null) {
                                listener.onStickerLocked(pictogram);
                            }
                            view.setStickerVisibilityNew(view.currentSticker);
                        } else if ((sticker instanceof ColorSticker)) {
                            sticker.setId(stickerId);
                            sticker.setStickerType(sticker.getStickerType());
                            sticker.setStickerVisible(stickerConfig2.getStickerVisible());
                            sticker.setStickerLock(stickerConfig2.getStickerLock());
                            sticker.setAlpha(stickerConfig2.getOpacity());
                            stickerConfig2.toString();
                            stickerConfig2.toString();
                            view.currentSticker = sticker;
                            view.stickers.add(sticker);
                            sticker.setIndex(view.stickers.size() - 1);
                            StickerEventListener listener = view.stickerListener;
                            if (listener != null) {
                                listener.onStickerLocked(sticker);
                            }
                            view.setStickerVisibilityNew(sticker);
                        }
                    }
                }
                return;
            }
            // Any mode other than 0 or 1 follows the mode 1 recipe, but here saved indices are
            // honoured.
            default: {
                StickerView view = stickerView;
                view.getClass();
                Sticker sticker = this.sticker;
                if (sticker != null) {
                    PictogramSticker stickerConfig2 = this.stickerConfig;
                    if (stickerConfig2 != null) {
                        float w1 = view.getWidth();
                        float h1 = view.getHeight();
                        float w2 = sticker.getWidth();
                        float h2 = sticker.getHeight();
                        float fitW = w1 / this.baseWidth;
                        float fitH = h1 / this.baseHeight;
                        float x = this.centerX * fitW;
                        float y = this.centerY * fitH;
                        Matrix matrix = sticker.getMatrix();
                        float rotation1 = (float) this.rotation;
                        matrix.postRotate(rotation1);
                        sticker.getMatrix().postScale(fitW, fitH);
                        sticker.getMatrix().postTranslate(x, y);
                        float w3 = sticker.getWidth();
                        float h3 = sticker.getCurrentScale();
                        float w4 = sticker.getWidth();
                        float w5 = sticker.getCurrentScale();
                        float[] matrixValues = stickerConfig2.getValues();
                        float currentScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2.0d) + Math.pow(matrixValues[1], 2.0d));
                        float currentScaleY = (float) Math.sqrt(Math.pow(matrixValues[4], 2.0d) + Math.pow(matrixValues[3], 2.0d));
                        if (!StickerView.isZeroMatrix(matrixValues)) {
                            ColorSticker pictogram = new ColorSticker(sticker.getDrawable());
                            pictogram.getMatrix().postRotate(rotation1);
                            pictogram.getMatrix().postScale(currentScaleX, currentScaleY);
                            pictogram.getMatrix().postTranslate(x, y);

                            pictogram.setUrl(sticker.getUrl());
                            pictogram.setAlpha(stickerConfig2.getOpacity());
                            pictogram.setStickerVisible(stickerConfig2.getStickerVisible());
                            pictogram.setStickerLock(stickerConfig2.getStickerLock());
                            pictogram.setColor1(Color.parseColor(stickerConfig2.getColor1()));
                            pictogram.setColor2(Color.parseColor(stickerConfig2.getColor2()));
                            pictogram.setTotalItem(stickerConfig2.getTotalItem());
                            pictogram.setFillItem(stickerConfig2.getFillItemCount());
                            pictogram.setColumnCount(stickerConfig2.getColumnCount());
                            pictogram.setItemSpacingHorizontal(((float) stickerConfig2.getHorizontalSpacing()) * fitW);
                            pictogram.setItemSpacingVertical(((float) stickerConfig2.getVerticalSpacing()) * fitH);
                            pictogram.makeXYPosition();
                            view.currentSticker = pictogram;
                            pictogram.setId(stickerId);
                            pictogram.setStickerType(sticker.getStickerType());
                            view.setStickerVisibilityNew(pictogram);
                            view.stickers.add(pictogram);
                            // A fresh copy gets the last position only while its index is still
                            // -1. A saved config index then replaces it below, after the listener
                            // has already run.
                            if (pictogram.getIndex() == -1) {
                                pictogram.setIndex(view.stickers.size() - 1);
                            }
                            StickerEventListener listener = view.stickerListener;
                            if (listener != null) {
                                listener.onStickerLocked(pictogram);
                            }
                            if (view.currentSticker != null) {
                                if (stickerConfig2.getStickerIndex() != -1) {
                                    view.currentSticker.setIndex(stickerConfig2.getStickerIndex());
                                }
                                stickerConfig2.toString();
                                view.setStickerVisibilityNew(view.currentSticker);
                            }
                        } else if ((sticker instanceof ColorSticker)) {
                            sticker.setId(stickerId);
                            sticker.setStickerType(sticker.getStickerType());
                            sticker.setStickerVisible(stickerConfig2.getStickerVisible());
                            sticker.setAlpha(stickerConfig2.getOpacity());
                            sticker.setStickerLock(stickerConfig2.getStickerLock());
                            view.currentSticker = sticker;
                            view.stickers.add(sticker);
                            // The original keeps any index it already has, and setIndexFromEnd
                            // runs only for -1. A saved config index still overrides it after the
                            // listener is notified, so the listener sees the earlier value.
                            if (sticker.getIndex() == -1) {
                                ViewMathUtils.setIndexFromEnd(view.stickers, 1, sticker);
                            }
                            StickerEventListener listener = view.stickerListener;
                            if (listener != null) {
                                listener.onStickerLocked(sticker);
                            }
                            if (stickerConfig2.getStickerIndex() != -1) {
                                sticker.setIndex(stickerConfig2.getStickerIndex());
                            }
                            stickerConfig2.toString();
                            view.setStickerVisibilityNew(sticker);
                        }
                    }
                }
                return;
            }
        }
    }
}
