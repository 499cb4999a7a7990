/*
 * Waits, one pre-draw pass at a time, until a view has a usable size, then reports that size to
 * every pending callback of its helper and unregisters the helper's listener. The two constructors
 * choose a CustomTargetSizeHelper or a ViewTargetSizeHelper, and the two branches of onPreDraw run
 * the same steps on the matching helper, differing only in the log tag. The helper is held weakly;
 * once it is collected, every later call does nothing and still lets drawing proceed.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * A weak reference, so a listener still registered on the view tree does not keep the helper
     * alive.
     */
    public final WeakReference targetRef;
    /**
     * 0 for CustomTargetSizeHelper and 1 for ViewTargetSizeHelper; the switch treats any non-zero
     * value as 1.
     */
    public final int targetType;

    public ViewTargetPreDrawListener(CustomTargetSizeHelper target) {
        targetRef = new WeakReference(target);
        targetType = 0;
    }

    public ViewTargetPreDrawListener(ViewTargetSizeHelper target) {
        targetRef = new WeakReference(target);
        targetType = 1;
    }

    /**
     * Every path returns true, so the pending frame is never cancelled.
     */
    @Override
    public final boolean onPreDraw() {
        switch (targetType) {
            case 0:
                // The message is built only when verbose logging is enabled for the tag.
                if (Log.isLoggable("CustomViewTarget", Log.VERBOSE)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                CustomTargetSizeHelper target = (CustomTargetSizeHelper) targetRef.get();
                if (target != null) {
                    ArrayList<SizeReadyCallback> cbs = target.callbacks;
                    // With no pending callbacks nothing is measured, and the listener stays
                    // registered.
                    if (!cbs.isEmpty()) {
                        View view = target.view;

                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Without layout params, 0 is passed as the requested size.
                        int layoutParamSize = (layoutParams != null) ? layoutParams.width : 0;
                        int currentWidth = target.resolveDimension(view.getWidth(), layoutParamSize, horizontalPadding);

                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int layoutParamSize2 = (layoutParams2 != null) ? layoutParams2.height : 0;
                        int currentHeight = target.resolveDimension(view.getHeight(), layoutParamSize2, verticalPadding);

                        // A non-positive width or height means the view has no usable size yet, so
                        // this pass returns and the next pre-draw tries again. Integer.MIN_VALUE
                        // is the one non-positive result accepted. For example, width 300 and
                        // height 0 waits, while 300 by 200 proceeds.
                        if ((currentWidth <= 0 && currentWidth != Integer.MIN_VALUE) || (currentHeight <= 0 && currentHeight != Integer.MIN_VALUE)) {
                            return true;
                        }

                        // Iterates a copy, so a callback that changes the helper's list does not
                        // break the loop. Every callback must be a SizeReadyRequest, or the cast
                        // throws.
                        List<SizeReadyCallback> cbsCopy = new ArrayList<>(cbs);
                        for (SizeReadyCallback cb : cbsCopy) {
                            ((SizeReadyRequest) cb).onSizeReady(currentWidth, currentHeight);
                        }

                        ViewTreeObserver obs = view.getViewTreeObserver();
                        // ViewTreeObserver throws IllegalStateException when a listener is removed
                        // from an observer that is no longer alive, hence the check.
                        if (obs.isAlive()) {
                            obs.removeOnPreDrawListener(target.preDrawListener);
                        }

                        // Clearing both prevents the same callbacks from being notified twice and
                        // drops the helper's link to the removed listener.
                        target.preDrawListener = null;
                        cbs.clear();
                    }
                }
                return true;

            default:
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                // Same steps as the case above, applied to a ViewTargetSizeHelper.
                ViewTargetSizeHelper viewTarget = (ViewTargetSizeHelper) targetRef.get();
                if (viewTarget != null) {
                    ArrayList<SizeReadyCallback> cbs = viewTarget.callbacks;
                    if (!cbs.isEmpty()) {
                        View view = viewTarget.view;

                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int layoutParamSize = (layoutParams != null) ? layoutParams.width : 0;
                        int currentWidth = viewTarget.resolveDimension(view.getWidth(), layoutParamSize, horizontalPadding);

                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int layoutParamSize2 = (layoutParams2 != null) ? layoutParams2.height : 0;
                        int currentHeight = viewTarget.resolveDimension(view.getHeight(), layoutParamSize2, verticalPadding);

                        if ((currentWidth <= 0 && currentWidth != Integer.MIN_VALUE) || (currentHeight <= 0 && currentHeight != Integer.MIN_VALUE)) {
                            return true;
                        }

                        List<SizeReadyCallback> cbsCopy = new ArrayList<>(cbs);
                        for (SizeReadyCallback cb : cbsCopy) {
                            ((SizeReadyRequest) cb).onSizeReady(currentWidth, currentHeight);
                        }

                        ViewTreeObserver obs = view.getViewTreeObserver();
                        if (obs.isAlive()) {
                            obs.removeOnPreDrawListener(viewTarget.preDrawListener);
                        }

                        viewTarget.preDrawListener = null;
                        cbs.clear();
                    }
                }
                return true;
        }
    }
}
