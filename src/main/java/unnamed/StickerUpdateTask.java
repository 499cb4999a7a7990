/*
 * Adds a sticker to a StickerView with a stored position, scale and rotation when run, with the
 * steps chosen by mode. Modes 2, 4 and 5 hand the stored values to the view's addSticker or
 * attachSticker. The other modes build the transform on the sticker's own matrix, append the
 * sticker to the view's list, make it current, notify the sticker listener and invalidate the
 * view. The scale values act as reference dimensions: dividing the view's width and height by them
 * gives the factors used for both scaling and position.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

public final class StickerUpdateTask implements Runnable {
    public final int mode;
    public final StickerView stickerView;
    public final Sticker sticker;
    public final int stickerId;
    public final float posX;
    public final float posY;
    public final float scaleX;
    public final float scaleY;
    public final double rotation;

    /**
     * Both constructors store the same fields; this one accepts any Sticker, the other a
     * TextSticker3.
     */
    public StickerUpdateTask(StickerView stickerView, Sticker sticker, int id, float posX, float posY, float scaleX, float scaleY, float widthFactor, double rotation, boolean flip, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.stickerId = id;
        this.posX = posX;
        this.posY = posY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
    }

    public StickerUpdateTask(StickerView stickerView, TextSticker3 sticker, int id, float posX, float posY, float scaleX, float scaleY, double rotation, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.stickerId = id;
        this.posX = posX;
        this.posY = posY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        int id = this.stickerId;
        double rotation = this.rotation;
        Sticker sticker = this.sticker;
        float posY = this.posY;
        float posX = this.posX;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        StickerView stickerView = this.stickerView;
        switch (this.mode) {
            case 0: {
                float viewWidth = (float) stickerView.getWidth();
                float viewHeight = (float) stickerView.getHeight();
                float stickerWidth = (float) sticker.getWidth();
                float stickerHeight = (float) sticker.getHeight();
                // With a 1080 by 1920 view and scale values 540 and 960, both ratios are 2, so
                // position (100, 50) translates by (200, 100). A zero scale value gives an
                // infinite ratio rather than an exception.
                float ratioX = viewWidth / scaleX;
                float ratioY = viewHeight / scaleY;
                // The matrix calls are post-concatenated, so rotation about the origin comes
                // first, then scaling by the ratios, then the scaled translation.
                sticker.getMatrix().postRotate((float) rotation);
                sticker.getMatrix().postScale(ratioX, ratioY);
                sticker.getMatrix().postTranslate(posX * ratioX, posY * ratioY);
                float centerX = sticker.getCenterPoint().x;
                float centerY = sticker.getCenterPoint().y;
                // The new sticker becomes the view's current one before its ID, type and color are
                // set.
                stickerView.currentSticker = sticker;
                sticker.setId(id);
                sticker.setStickerType(sticker.getStickerType());
                stickerView.setStickerColor(sticker.getColor(), sticker);
                sticker.getStickerType();
                // Only drawable stickers get the visibility update.
                if (sticker instanceof DrawableSticker) {
                    stickerView.setStickerVisibilityNew(sticker);
                }
                stickerView.stickers.add(sticker);
                // A sticker still at index -1 is given an index through setIndexFromEnd with
                // offset 1, after it has been appended.
                if (sticker.getIndex().intValue() == -1) {
                    ViewMathUtils.setIndexFromEnd(stickerView.stickers, 1, sticker);
                }
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    // The listener hears onStickerLocked for each sticker placed here.
                    stickerEventListener.onStickerLocked(sticker);
                }
                // invalidate schedules a redraw so the new sticker appears.
                stickerView.invalidate();
                return;
            }
            case 1: {
                float viewWidth = (float) stickerView.getWidth();
                float viewHeight = (float) stickerView.getHeight();
                float stickerWidth = (float) sticker.getWidth();
                float stickerHeight = (float) sticker.getHeight();
                float ratioX = viewWidth / scaleX;
                float ratioY = viewHeight / scaleY;
                // Unlike mode 0, the rotation pivots on the sticker's center point, which is read
                // before scaling and translation move it.
                sticker.getMatrix().postRotate((float) rotation, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
                sticker.getMatrix().postScale(ratioX, ratioY);
                sticker.getMatrix().postTranslate(posX * ratioX, posY * ratioY);
                float centerX = sticker.getCenterPoint().x;
                float centerY = sticker.getCenterPoint().y;
                stickerView.currentSticker = sticker;
                sticker.setId(id);
                sticker.setStickerType(sticker.getStickerType());
                stickerView.setStickerColor(sticker.getColor(), sticker);
                sticker.getStickerType();
                if (sticker instanceof DrawableSticker) {
                    stickerView.setStickerVisibilityNew(sticker);
                }
                stickerView.stickers.add(sticker);
                if (sticker.getIndex().intValue() == -1) {
                    ViewMathUtils.setIndexFromEnd(stickerView.stickers, 1, sticker);
                }
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onStickerLocked(sticker);
                }
                stickerView.invalidate();
                return;
            }
            case 2:
                // Mode 2 leaves all matrix work to StickerView.addSticker.
                this.stickerView.addSticker(this.sticker, this.stickerId, this.posX, this.posY, this.scaleX, this.scaleY, this.rotation);
                return;
            case 3: {
                float viewWidth = (float) stickerView.getWidth();
                float viewHeight = (float) stickerView.getHeight();
                float stickerWidth = (float) sticker.getWidth();
                float stickerHeight = (float) sticker.getHeight();
                float ratioX = viewWidth / scaleX;
                float ratioY = viewHeight / scaleY;
                sticker.getMatrix().postRotate((float) rotation, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
                sticker.getMatrix().postScale(ratioX, ratioY);
                sticker.getMatrix().postTranslate(posX * ratioX, posY * ratioY);
                sticker.setId(id);
                // Mode 3 also saves the current scale as the temp scale. It stores the first
                // mapped bound point, divided by the view's own scale factors, as the sticker's
                // position, and it skips the color and visibility steps.
                sticker.setTempScale(sticker.getCurrentScale());
                sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / stickerView.getScaleX());
                sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / stickerView.getScaleY());
                sticker.setStickerType(sticker.getStickerType());
                stickerView.currentSticker = sticker;
                stickerView.stickers.add(sticker);
                if (sticker.getIndex().intValue() == -1) {
                    ViewMathUtils.setIndexFromEnd(stickerView.stickers, 1, sticker);
                }
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onStickerLocked(sticker);
                }
                stickerView.invalidate();
                return;
            }
            case 4: {
                int defaultMode = StickerView.NONE;
                // Modes 4 and 5 both call attachSticker with the same arguments.
                this.stickerView.attachSticker(this.sticker, this.stickerId, this.posX, this.posY, this.scaleX, this.scaleY, this.rotation);
                return;
            }
            case 5:
                this.stickerView.attachSticker(this.sticker, this.stickerId, this.posX, this.posY, this.scaleX, this.scaleY, this.rotation);
                return;
            // The default branch, for mode 6 and any unknown mode, rotates about the origin like
            // mode 0 but sets no color and assigns no list index.
            default: {
                float viewWidth = (float) stickerView.getWidth();
                float viewHeight = (float) stickerView.getHeight();
                float ratioX = viewWidth / scaleX;
                float ratioY = viewHeight / scaleY;
                sticker.getMatrix().postRotate((float) rotation);
                sticker.getMatrix().postScale(ratioX, ratioY);
                sticker.getMatrix().postTranslate(posX * ratioX, posY * ratioY);
                stickerView.currentSticker = sticker;
                sticker.setId(id);
                sticker.setStickerType(sticker.getStickerType());
                sticker.getStickerType();
                if (sticker instanceof DrawableSticker) {
                    stickerView.setStickerVisibilityNew(sticker);
                }
                stickerView.stickers.add(sticker);
                stickerView.stickers.size();
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onStickerLocked(sticker);
                }
                stickerView.invalidate();
                return;
            }
        }
    }
}
