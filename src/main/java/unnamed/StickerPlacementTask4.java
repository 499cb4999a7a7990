/*
 * Places a text sticker into a StickerView as a Runnable. The sticker's matrix is rotated, scaled
 * and translated so its saved layout maps onto the requested width and height. The task then
 * records the sticker's id and mapped position, appends it to the view's sticker list as the
 * current sticker, notifies the listener and redraws.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerPlacementTask4 implements Runnable {
    public final StickerView stickerView;
    public final Sticker sticker;
    public final double angle;
    public final int stickerId;
    public final float moveXCorrection;
    public final float moveYCorrection;
    public final float revisedHeight;
    public final float revisedWidth;
    public final int width;
    public final int height;

    public StickerPlacementTask4(StickerView stickerView, TextSticker3 sticker, int stickerId, float moveXCorrection, float moveYCorrection, float revisedWidth, float revisedHeight, double angle, int width, int height) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.stickerId = stickerId;
        this.moveXCorrection = moveXCorrection;
        this.moveYCorrection = moveYCorrection;
        this.revisedWidth = revisedWidth;
        this.revisedHeight = revisedHeight;
        this.angle = angle;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        StickerView stickerView = this.stickerView;
        float width = (float) stickerView.getWidth();
        float height = (float) stickerView.getHeight();
        // The requested size always replaces the view's current size
        width = this.width;
        height = this.height;

        this.sticker.getWidth();
        Sticker sticker = this.sticker;
        sticker.getHeight();
        // Scale maps the saved layout size onto the target size; for example, width 1080 over
        // revisedWidth 540 gives 2, so a moveXCorrection of 10 becomes an offset of 20. A zero
        // revisedWidth or revisedHeight gives an infinite or NaN scale.
        float revisedScaleX = width / this.revisedWidth;
        float revisedScaleY = height / this.revisedHeight;
        float offsetX = this.moveXCorrection * revisedScaleX;
        float offsetY = this.moveYCorrection * revisedScaleY;
        // Order matters: the sticker is rotated about its centre, then scaled about the origin,
        // then shifted by the offsets, which are already scaled and so are not scaled again.
        sticker.getMatrix().postRotate((float) this.angle, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
        sticker.getMatrix().postScale(revisedScaleX, revisedScaleY);
        sticker.getMatrix().postTranslate(offsetX, offsetY);
        // Taken after the transforms, so the temp scale reflects the placed size.
        sticker.setTempScale(sticker.getCurrentScale());

        sticker.setId(this.stickerId);


        sticker.setStickerType(sticker.getStickerType());
        // The first mapped bound point is divided by the view's scale, so the stored position is
        // in unscaled view coordinates.
        sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / stickerView.getScaleX());
        sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / stickerView.getScaleY());

        stickerView.currentSticker = sticker;


        ArrayList<Sticker> arrayList = stickerView.stickers;
        arrayList.add(sticker);
        // Only a sticker whose getIndex is -1 is passed with the list and 1 to
        // ViewMathUtils.setIndexFromEnd; a null index throws NullPointerException.
        if (sticker.getIndex().intValue() == -1) {
            ViewMathUtils.setIndexFromEnd(arrayList, 1, sticker);
        }
        StickerEventListener stickerOperationListener = stickerView.stickerListener;
        if (stickerOperationListener != null) {
            stickerOperationListener.onStickerLocked(sticker);
        }
        // Schedules a redraw so the added sticker appears.
        stickerView.invalidate();
    }
}
