/*
 * Runs when a sticker bitmap finishes loading for a StickerEditFragment and hands that bitmap to
 * the fragment's StickerView. If the fragment is auto-resizing to a canvas, it draws through
 * drawAsync. Otherwise it posts a StickerBitmapTask to the view. After either path it counts the
 * load and calls onAllStickersLoaded once the count reaches imageStickerCount.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ui.view.sticker.StickerView;

public final class StickerBitmapCallback implements ImageLoadCallback9  {

    public final StickerEditFragment owner;

    public final View view;
    public final StickerJson2 transform;
    public final float scaleX;
    public final float scaleY;

    public final double rotation;
    public final int index;
    public final float[] points;
    public final float offsetX;
    public final float offsetY;
    public final JsonListObj canvasInfo;

    /**
     * Keeps every layout argument until the bitmap arrives; all of them are passed on unchanged to
     * the draw chosen in matches.
     */
    public StickerBitmapCallback(StickerEditFragment sticker_edit, View view4, StickerJson2 sticker_json2, float orgCardWidth, float cardHeightOrg, double jsonRotation, int pathNumber, float[] borderWidthArray, float maxCountH, float minDimensionW, JsonListObj canvasInfole) {
        this.owner = sticker_edit;
        this.view = view4;
        this.transform = sticker_json2;
        this.scaleX = orgCardWidth;
        this.scaleY = cardHeightOrg;
        this.rotation = jsonRotation;
        this.index = pathNumber;
        this.points = borderWidthArray;
        this.offsetX = maxCountH;
        this.offsetY = minDimensionW;
        this.canvasInfo = canvasInfole;
    }

    @Override
    public final boolean matches(Object bitmapObj) {
       Bitmap bitmap = (Bitmap) bitmapObj;

        StickerEditFragment owner = this.owner;
        // The auto-resize path takes the canvas size from backgroundItem and also passes the old
        // card size, so the sticker can be mapped from the earlier card to the current canvas.
        if(owner.fromCanvasAutoResize){
            owner.frameStickerView.drawAsync(owner.stickerCounter, bitmap, this.view, this.transform, this.scaleX, this.scaleY, owner.backgroundItem.getCanvasWidth(), owner.backgroundItem.getCanvasHeight(), owner.canvasWidth, owner.canvasHeight, owner.oldCardWidth, owner.oldCardHeight, this.rotation, this.index, this.points, this.offsetX, this.offsetY, false);
        }else{
            StickerView stickerView = owner.frameStickerView;
            int stickerCounter = owner.stickerCounter;
            float canvasInfoWidth = this.canvasInfo.getCanvasWidth();
            float canvasInfoHeight = this.canvasInfo.getCanvasHeight();
            float canvasWidth = owner.canvasWidth;
            float canvasHeight = owner.canvasHeight;
            float baseScale = StickerEditFragment.baseScale;
            // The base size is set at once, before the post, so it is already in place when the
            // queued task runs.
            stickerView.baseWidth = canvasWidth;
            stickerView.baseHeight = canvasHeight;
            // post defers the drawing to the view's message queue instead of running it inside
            // this callback.
            stickerView.post(new StickerBitmapTask(stickerView, this.transform, this.view, bitmap, stickerCounter, this.scaleX, this.scaleY, canvasInfoWidth, canvasInfoHeight, canvasWidth, canvasHeight, baseScale, this.rotation, this.index, this.points, this.offsetX, this.offsetY));
        }

        // Only successful loads are counted, because consume does nothing. With imageStickerCount
        // 3, the third success calls onAllStickersLoaded. A count of 0 never triggers it, and a
        // failed load leaves the total short.
        int otherStickerCount = owner.otherStickerCount + 1;
        owner.otherStickerCount = otherStickerCount;
        if(otherStickerCount !=0){
            int imageStickerCount = owner.imageStickerCount;
            if(imageStickerCount !=0 && otherStickerCount ==imageStickerCount){


                owner.onAllStickersLoaded();



            }

        }
        return false;
    }

    @Override
    public final void consume(ImageRequest2 loadFailure) {
    }
}
