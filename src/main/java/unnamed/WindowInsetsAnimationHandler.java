/*
 * Watches window insets applied to a view and starts an inset animation when their values change
 * after layout. It works out which inset types changed, picks an interpolator, dispatches prepare,
 * and drives a 0-to-1 ValueAnimator whose updates and end are handled by separate listener
 * objects. lastInsets carries the previous insets between calls. Every path hands the platform
 * insets on through InsetsAnimationSupport.forwardInsets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsAnimationHandler implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    /**
     * The previous insets that each incoming set is compared against; null until a baseline is
     * known.
     */
    public Sy0 lastInsets;

    public WindowInsetsAnimationHandler(@NonNull View view, @NonNull InsetsAnimationCallback callback) {
        this.callback = callback;
        WeakHashMap viewMap = ViewCompatRegistry.viewMap;
        Sy0 rootInsets = ViewInsetsHelper.getRootInsets(view);
        Sy0 copy;
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Rebuilds the root insets through a builder chosen by SDK level: one for API 30 and
            // up, one for API 29, and a legacy one below that.
            copy = (sdk >= Build.VERSION_CODES.R ? new InsetsBuilderApi30(rootInsets)
                    : sdk >= Build.VERSION_CODES.Q ? new InsetsBuilderApi29(rootInsets)
                    : new InsetsBuilderLegacy(rootInsets)).build();
        } else {
            copy = null;
        }
        lastInsets = copy;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets platformInsets) {
        // Before the first layout no animation starts; the incoming insets only become the new
        // baseline.
        if (!view.isLaidOut()) {
            // Not laid out yet: only remember the insets and pass them on
            lastInsets = Sy0.h(view, platformInsets);
            return InsetsAnimationSupport.forwardInsets(view, platformInsets);
        }

        final Sy0 currentInsets = Sy0.h(view, platformInsets);
        if (lastInsets == null) {
            WeakHashMap viewMap = ViewCompatRegistry.viewMap;
            lastInsets = ViewInsetsHelper.getRootInsets(view);
        }
        // If neither the stored value nor the root insets give a baseline, the current insets
        // become it and nothing is animated.
        if (lastInsets == null) {
            lastInsets = currentInsets;
            return InsetsAnimationSupport.forwardInsets(view, platformInsets);
        }

        final InsetsAnimationCallback dispatchedCallback = InsetsAnimationSupport.getCallback(view);
        // Insets equal to the ones the view's callback last dispatched are passed through without
        // starting another animation.
        if (dispatchedCallback != null && Objects.equals(dispatchedCallback.mDispachedInsets, platformInsets)) {
            return InsetsAnimationSupport.forwardInsets(view, platformInsets);
        }

        // collect every inset type (bits 1..256) whose value changed
        int diff = 0;
        // Tests each bit from 1 to 256 (nine types) separately. For example, if only types 8 and 2
        // differ, diff is 10.
        for (int i = 1; i <= 256; i <<= 1) {
            if (!currentInsets.a.f(i).equals(lastInsets.a.f(i))) {
                diff |= i;
            }
        }

        if (diff == 0) {
            return InsetsAnimationSupport.forwardInsets(view, platformInsets);
        }

        final Sy0 impl = lastInsets;
        Interpolator interpolator = InsetsAnimationSupport.DEFAULT_INTERPOLATOR;
        // When type 8 changed, the interpolator depends on whether its bottom inset grew or shrank
        // compared with the old value.
        if ((diff & 8) != 0) {
            Interpolator dir = currentInsets.a.f(8).bottom > impl.a.f(8).bottom
                    ? InsetsAnimationSupport.INCREASE_INTERPOLATOR
                    : InsetsAnimationSupport.DECREASE_INTERPOLATOR;
            interpolator = dir;
        }
        // The animator's duration is read back from this animation object, which is built here
        // with 160.
        final InsetsAnimation anim = new InsetsAnimation(diff, interpolator, 160);
        anim.impl.setFraction(0f);
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(anim.impl.getDurationMillis());

        final ContentInsets hiddenInsets = currentInsets.a.f(diff);
        final ContentInsets shownInsets = impl.a.f(diff);

        // For the changed types, the lower bound takes the per-side minimum of the old and new
        // insets and the upper bound the maximum. Bottoms of 0 and 300 give bounds of 0 and 300 in
        // either direction.
        AnimationBounds bounds = new AnimationBounds(
                ContentInsets.of(
                        Math.min(hiddenInsets.left, shownInsets.left),
                        Math.min(hiddenInsets.top, shownInsets.top),
                        Math.min(hiddenInsets.right, shownInsets.right),
                        Math.min(hiddenInsets.bottom, shownInsets.bottom)),
                ContentInsets.of(
                        Math.max(hiddenInsets.left, shownInsets.left),
                        Math.max(hiddenInsets.top, shownInsets.top),
                        Math.max(hiddenInsets.right, shownInsets.right),
                        Math.max(hiddenInsets.bottom, shownInsets.bottom)));
        InsetsAnimationSupport.dispatchPrepare(view, anim, platformInsets, false);
        java.lang.Runnable animationCallbackRunnable = new AnimationStartRunnable(view, anim, bounds, animator);
        animator.addUpdateListener(new InsetsAnimationUpdater(anim, currentInsets, impl, diff, view));
        animator.addListener(new AnimatorEndAdapter(anim, view, 2));

        // The start is handed to ViewDrawScheduler, while lastInsets is replaced immediately so
        // the next call compares against the new values.
        ViewDrawScheduler.schedule(view, animationCallbackRunnable);
        lastInsets = currentInsets;
        return InsetsAnimationSupport.forwardInsets(view, platformInsets);
    }

}
