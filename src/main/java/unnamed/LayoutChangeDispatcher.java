/*
 * Forwards a view's layout-change callback, with all eight coordinates, to one of two static
 * handlers chosen by type.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Type 0 casts target to CarouselLayoutManager; any other value casts it to
        // StyledPlayerControlView, so a target of the wrong class throws ClassCastException.
        switch (this.type) {
            case 0:
                CarouselLayoutManager.d(
                        (CarouselLayoutManager) this.target, view, left, top, right, bottom,
                        oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                StyledPlayerControlView.c(
                        (StyledPlayerControlView) this.target, view, left, top, right, bottom,
                        oldLeft, oldTop, oldRight, oldBottom);
        }

    }
}
