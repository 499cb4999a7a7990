/*
 * Plays a zoom-in animation on the target's zoom view the first time the view tree lays out.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class AnimateOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnimatedZoomView target;

    public AnimateOnLayoutListener(AnimatedZoomView animatedZoomView) {
        this.target = animatedZoomView;
    }

    @Override
    public final void onGlobalLayout() {
        AnimatedZoomView animatedZoomView = this.target;
        // Layout callbacks fire on every pass. Setting the target's started flag before playing
        // limits the animation to the first pass.
        if (!animatedZoomView.started) {
            animatedZoomView.started = true;
            YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500).delay(0).repeat(0).playOn(animatedZoomView.zoomView);
        }
    }
}
