/*
 * Manages a holder's root view around a fade animation, for one of three targets chosen by kind.
 * Kind 0 reaches the ContextHolder through a PopupRunnable's host, kind 1 receives the
 * ContextHolder directly, and any other kind reads it from an Analytics object's secondary field.
 * On start, kinds 0 and 1 make the root view visible. On end, they restore full alpha and release
 * the holder's fadeAnimator, while the default kind hides the view, dismisses its popup or
 * refreshes the parent, and releases the animator.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Selects which cast is applied to target in both callbacks, so target must have the type its
     * kind expects or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public AnimatorCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart() {
        switch (kind) {
            case 0:
                PopupRunnable r = (PopupRunnable) target;
                ContextHolder h = r.host;
                h.rootView.setVisibility(View.VISIBLE);
                break;
            case 1:
                ContextHolder h2 = (ContextHolder) target;
                h2.rootView.setVisibility(View.VISIBLE);
                ViewParent p = h2.rootView.getParent();
                // The parent is refreshed only when the root view sits under a View parent; a
                // detached view is skipped.
                if (p instanceof View) {
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    ViewUtils.refreshView((View) p);
                }
                break;
            default: {
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0:
                PopupRunnable r = (PopupRunnable) target;
                ContextHolder h = r.host;
                h.rootView.setAlpha(1.0f);
                ContextHolder h2 = r.host;
                // The listener is removed before the field is cleared, so the finished animator
                // stops calling back into this holder; fadeAnimator must still be set here, since
                // it is dereferenced.
                h2.fadeAnimator.setListener(null);
                h2.fadeAnimator = null;
                break;
            case 1:
                ContextHolder h3 = (ContextHolder) target;
                h3.rootView.setAlpha(1.0f);
                h3.fadeAnimator.setListener(null);
                h3.fadeAnimator = null;
                break;
            default: {
                Analytics specs = (Analytics) target;
                ContextHolder cHolder = (ContextHolder) specs.secondary;
                cHolder.rootView.setVisibility(View.GONE);
                ContextHolder cHolder2 = (ContextHolder) specs.secondary;
                PopupWindow pWindow = cHolder2.popupWindow;
                // When the holder shows its content in a PopupWindow, dismissing it replaces the
                // parent refresh.
                if (pWindow != null) {
                    pWindow.dismiss();
                } else {
                    ViewParent p = cHolder2.rootView.getParent();
                    if (p instanceof View) {
                        WeakHashMap viewMap = ViewHelper.viewMap;
                        ViewUtils.refreshView((View) p);
                    }
                }
                cHolder2.rootView.reset();
                cHolder2.fadeAnimator.setListener(null);
                cHolder2.fadeAnimator = null;
                ContextHolder cHolder3 = (ContextHolder) specs.secondary;
                // The holder's container is refreshed on every default-kind end, whether or not a
                // popup was dismissed.
                ViewGroup group = cHolder3.container;
                WeakHashMap viewMap = ViewHelper.viewMap;
                ViewUtils.refreshView(group);
                break;
            }
        }
    }
}
