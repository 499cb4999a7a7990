package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.ui.view.zoomview.ZoomLayout;

/**
 * Re-fits a ZoomLayout after each layout pass: its matrices and content rect are refreshed for
 * the new size, and with clamping on the content is moved back into view.
 */
public final class ZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ZoomLayout layout;
    public final int kind;

    public ZoomLayoutListener(ZoomLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        layout.updateMatrices();
        if (layout.clamp) {
            PointF valid = layout.getClosestValidTranslationPoint();
            layout.translateTo(valid.x, valid.y);
        }
    }
}
