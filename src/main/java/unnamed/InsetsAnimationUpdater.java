/*
 * Drives one frame of a window insets animation from a ValueAnimator. Each update pushes the
 * animator's fraction into the animation, then builds a WindowInsetsState. Types outside the mask
 * keep their target insets and masked types are interpolated. The result is dispatched to the view
 * together with the animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater
        implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationState animation;
    public final WindowInsetsState targetInsets;
    public final WindowInsetsState startInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(InsetsAnimationState animation, WindowInsetsState targetInsets, WindowInsetsState startInsets, int typeMask, View view) {
        this.animation = animation;
        this.targetInsets = targetInsets;
        this.startInsets = startInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();
        InsetsAnimationState animation = this.animation;
        animation.impl.setFraction(animatedFraction);
        // The interpolated fraction, not the raw one, decides how far each animated type has
        // moved.
        float interpolatedFraction = animation.impl.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsDispatcher.interpolator;
        InsetsBuilder builder;
        // The builder is chosen by API level: one for 30 and up, one for 29, and a base one for
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder = new InsetsBuilderApi30(this.targetInsets);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder = new InsetsBuilderApi29(this.targetInsets);
        } else {
            builder = new InsetsBuilderBase(this.targetInsets);
        }

        // Visits each single-bit type from 1 to 256, nine types in all.
        for (int type = 1; type <= 256; type <<= 1) {
            if ((this.typeMask & type) == 0) {
                builder.setInsets(type, this.targetInsets.impl.getInsets(type));
            } else {
                ContentInsets target = this.targetInsets.impl.getInsets(type);
                ContentInsets start = this.startInsets.impl.getInsets(type);
                // Each side is the difference scaled by the remaining share, with 0.5 added before
                // truncation. Example: target 100, start 0 and fraction 0.25 give an offset of 75,
                // which inset applies to the target.
                int left = (int) ((float) (target.left - start.left) * (1.0F - interpolatedFraction) + 0.5D);
                int top = (int) ((float) (target.top - start.top) * (1.0F - interpolatedFraction) + 0.5D);
                int right = (int) ((float) (target.right - start.right) * (1.0F - interpolatedFraction) + 0.5D);
                int bottom = (int) ((float) (target.bottom - start.bottom) * (1.0F - interpolatedFraction) + 0.5D);
                ContentInsets inset = WindowInsetsState.inset(target, left, top, right, bottom);
                builder.setInsets(type, inset);
            }
        }

        WindowInsetsState insets = builder.build();
        // Dispatch gets a one-element list holding just this animation.
        List animations = Collections.singletonList(animation);
        InsetsDispatcher.dispatchProgress(this.view, insets, animations);
    }
}
