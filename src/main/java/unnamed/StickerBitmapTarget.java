/*
 * An image-load callback that places a loaded bitmap as a sticker on the host fragment's
 * StickerView, using the position, scale, angle, alpha, zoom and animation flag captured at
 * construction. Each load adds one to the host's otherStickerCount. When that count reaches the
 * host's imageStickerCount, the host is told that loading is complete.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ui.view.sticker.StickerView;

public final class StickerBitmapTarget implements ImageLoadCallback9 {

    public final StickerEditFragment host;
    public final StickerJson2 loader;
    public final float originX;
    public final float originY;
    public final float scaleX;
    public final float scaleY;
    public final float angle;
    public final float alpha;
    public final double zoom;
    public final boolean animated;
    public final View anchorView;

    public StickerBitmapTarget(StickerEditFragment host, StickerJson2 loader, View anchorView, float originX, float originY, float scaleX, float scaleY, float angle, float alpha, double zoom, boolean animated) {
        this.host = host;
        this.loader = loader;
        this.anchorView = anchorView;
        this.originX = originX;
        this.originY = originY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
        this.alpha = alpha;
        this.zoom = zoom;
        this.animated = animated;
    }

    @Override
    public boolean matches(Object data) {
        Bitmap stickerBitmap = (Bitmap) data;
        loader.setIsScaleType(1);
        StickerView view = this.host.frameStickerView;
        // The host's stickerCounter and the static canvasScale are read when the bitmap arrives,
        // not when this target was built.
        view.placeBitmapSticker(this.anchorView, stickerBitmap, this.host.stickerCounter, this.originX, this.originY, this.scaleX, this.scaleY, this.angle, this.alpha, StickerEditFragment.canvasScale, this.zoom, this.animated);
        StickerEditFragment s = this.host;
        int n = s.otherStickerCount + 1;
        s.otherStickerCount = n;
        // For example, with imageStickerCount 3 the third load brings n to 3 and fires completion
        // once. Later loads push n past 3 and do not fire again, and an expected count of 0 never
        // fires.
        if (n != 0 && s.imageStickerCount != 0 && n == s.imageStickerCount) {
            this.host.notifyLoadingComplete();
        }
        return false;
    }

    @Override
    public void consume(ImageRequest2 request) {
        // 콜백 구현 없음
    }
}
