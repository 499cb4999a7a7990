/*
 * Routes each animation frame to one of three handlers, chosen by the kind value fixed at
 * construction. Kinds 0 and 1 pass the target, the extra object and the animator to a static
 * helper. Any other kind invalidates the parent of a host view reached through the target. The
 * casts in each case assume the constructor got matching types; a mismatch throws
 * ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Animator update listener that forwards each frame to the target selected by {@code kind}.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AnimatorUpdateDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                AppBarLayout.a((AppBarLayout) target, (MaterialShapeDrawable) extra, animation);
                break;
            case 1:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) target, (Rect) extra, animation);
                break;
            default:
                ((View) ((ViewHost) ((HostRef) target).host).hostView.getParent()).invalidate();
                break;
        }
    }
}
