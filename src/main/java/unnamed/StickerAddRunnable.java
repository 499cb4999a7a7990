/*
 * Finishes adding a sticker to a StickerView, with the branch chosen by mode. Mode 0 builds a
 * scaled DrawableSticker copy, mode 1 passes the sticker to addSvgSticker, and every other value
 * builds a ColorSticker grid sized from the view. Modes 0 and 2 each run in two guarded phases.
 * The first builds and sets up the new sticker; the second adds it to v.stickers, gives it an
 * index, tells stickerListener and redraws. Sizes come from getWidth and getHeight, which are 0
 * before layout, so it must run after the view is measured.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import com.ui.view.sticker.StickerView;

public final class StickerAddRunnable implements Runnable {

    public final int mode;
    public final StickerView view;
    public final Sticker sticker;
    public final int stickerId;

    public StickerAddRunnable(StickerView view, Sticker sticker, int stickerId, int mode) {
        this.mode = mode;
        this.view = view;
        this.sticker = sticker;
        this.stickerId = stickerId;
    }

    /**
     * Always chooses mode 2, the colour-grid branch of run.
     */
    public StickerAddRunnable(StickerView view, ColorSticker sticker, int stickerId, float baseWidth, float baseHeight) {
        this.mode = 2;
        this.view = view;
        this.sticker = sticker;
        this.stickerId = stickerId; }

    @Override
    public final void run() {
        StickerView v = this.view;
        int stickerId = this.stickerId;
        Sticker sticker = this.sticker;
        switch (mode) {
            case 0:
                v.getClass();
                DrawableSticker resSticker;
                try {
                    // This turns 100 dp into pixels; at density 2.0
                    // it gives 200 px.
                    int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, Resources.getSystem().getDisplayMetrics());
                    // A drawing sticker is fitted to the whole view and any other sticker to a
                    // defaultSize square. At density 2.0, a 400x100 drawable gives scaleX 0.5 and
                    // scaleY 2.0. The drawable must report a positive intrinsic size.
                    float scaleX = (sticker.isDrawingSticker() ? v.getWidth() : defaultSize) / ((float) sticker.getDrawable().getIntrinsicWidth());
                    float scaleY = (sticker.isDrawingSticker() ? v.getHeight() : defaultSize) / ((float) sticker.getDrawable().getIntrinsicHeight());
                    // The smaller factor keeps the whole drawable inside the target box; in the
                    // example 0.5 turns 400x100 into 200x50.
                    float resScale = Math.min(scaleX, scaleY);
                    // Scales the incoming sticker's matrix about the centre of the view;
                    // resSticker is then made from the scaled width and height.
                    sticker.getMatrix().postScale(resScale, resScale, v.getWidth() / 2F, v.getHeight() / 2F);
                    resSticker = new DrawableSticker(sticker.getDrawable(), sticker.getWidth() * resScale, sticker.getHeight() * resScale);

                    if (sticker.isDrawingSticker()) {
                        // currentSticker is left null for drawing stickers, while every other
                        // sticker becomes current.
                        v.currentSticker = null;
                    } else {
                        v.currentSticker = resSticker;
                    }
                    v.fitStickerToView(resSticker);
                    resSticker.setId(stickerId);
                    resSticker.setTempScale(resSticker.getCurrentScale());
                    resSticker.setUrl(sticker.getUrl());
                    resSticker.setAlpha(100);
                    resSticker.setIsFree(sticker.getIsFree());
                    resSticker.setStickerColorChange(sticker.isStickerColorChange());
                    resSticker.setStickerType(sticker.getStickerType());
                    resSticker.setStickerLock(sticker.isStickerLock());
                    resSticker.setDrawingSticker(sticker.isDrawingSticker());
                    // Stores the first mapped bound point divided by the view's scale, so the
                    // saved position leaves out the view's own scaling.
                    resSticker.setStickerXpos(sticker.getMappedBoundPoints()[0]/ v.getScaleX());
                    resSticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / v.getScaleY());
                    v.setStickerColor(resSticker.getColor(), resSticker);
                    if(sticker.getStickerLink() !=null){
                        resSticker.setStickerLink(sticker.getStickerLink());
                        resSticker.setISStickerLinkAdded(sticker.isStickerLinkAdded());
                    }
                    // Tests the incoming sticker, not resSticker, which is always a
                    // DrawableSticker.
                    if(sticker instanceof DrawableSticker){
                        v.setStickerVisibilityNew(resSticker);
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
                try {
                    v.stickers.add(resSticker);
                    // An index of -1 is replaced by the sticker's place in the list; for example,
                    // it becomes 3 when the sticker is the fourth entry.
                    if (resSticker.getIndex() == -1) {
                        resSticker.setIndex(v.stickers.size() - 1);
                    }
                    StickerEventListener listener = v.stickerListener;

                    if (listener != null) {
                        // The listener is told only after the sticker is in the list and has an
                        // index.
                        listener.onStickerLocked(resSticker);
                    }


                    // Records the drawable's intrinsic, unscaled size as the first-draw size.
                    resSticker.setStickerFirstTimeDrawWidth(resSticker.getDrawable().getIntrinsicWidth());
                    resSticker.setStickerFirstTimeDrawHeight(resSticker.getDrawable().getIntrinsicHeight());
                    v.invalidate();
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 1:
                // The original sticker and id are passed through as they are; no scaling or
                // listener call happens on this branch.
                v.addSvgSticker(stickerId, sticker);
                return;
            default:
                v.getClass();
                ColorSticker resColorSticker;
                try {
                    float viewWidth = v.getWidth();
                    float viewHeight = v.getHeight();
                    float stickerWidth = sticker.getWidth();
                    float stickerHeight = sticker.getHeight();

                    // The grid's row and column counts are read from the new ColorSticker built
                    // from the incoming drawable.
                    resColorSticker = new ColorSticker(sticker.getDrawable());
                    int colCount = resColorSticker.getRowCount();
                    colCount = resColorSticker.getColumnCount();
                    // the grid fills 75% of the view width and is centered in the view
                    float initialScale = viewWidth / (colCount * stickerWidth);

                    initialScale = initialScale * 0.75F;
                    resColorSticker.getMatrix().postScale(initialScale, initialScale);

                    stickerWidth = stickerWidth * colCount * initialScale;

                    // With those numbers the grid is 750 px wide, leaving 250 px. Three 100 px
                    // rows in a 1600 px view make it 562.5 px high, leaving 1037.5 px.
                    float paddingX = (viewWidth - stickerWidth);
                    float paddingY = (viewHeight - stickerHeight * initialScale * resColorSticker.getRowCount());
                    // Translation comes after scaling, so half of each leftover, 125 and 518.75,
                    // is an offset in view pixels.
                    resColorSticker.getMatrix().postTranslate(paddingX / 2F, paddingY / 2F);

                    resColorSticker.setId(stickerId);
                    resColorSticker.setUrl(sticker.getUrl());
                    resColorSticker.setAlpha(100);
                    resColorSticker.setStickerColorChange(sticker.isStickerColorChange());
                    // Unlike mode 0, the colour grid always becomes currentSticker.
                    v.currentSticker = resColorSticker;
                    resColorSticker.setStickerType(sticker.getStickerType());





                    v.setStickerColor(resColorSticker.getColor(),resColorSticker);

                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
                try {
                    v.stickers.add(resColorSticker);
                    if (resColorSticker.getIndex() == -1) {
                        resColorSticker.setIndex(v.stickers.size() - 1);
                    }
                    StickerEventListener listener = v.stickerListener;

                    if (listener != null) {
                        listener.onStickerLocked(resColorSticker);
                    }

                  resColorSticker.getWidth();
                    int opacity= EditorDefaults.opacity;


                  resColorSticker.getHeight();

                    // The first-draw size here is the sticker's own width and height, not a
                    // drawable's intrinsic size as in mode 0.
                    resColorSticker.setStickerFirstTimeDrawWidth(resColorSticker.getWidth());
                    resColorSticker.setStickerFirstTimeDrawHeight(resColorSticker.getHeight());

                    v.invalidate();
                    return;

                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }

        }
    }
}
