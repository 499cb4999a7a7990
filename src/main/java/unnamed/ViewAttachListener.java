/*
 * One listener type serves several cleanup jobs, chosen by attachAction, and each action casts
 * target to a different type. Action 1 acts on first attach: it unregisters itself and resets the
 * target view's state. Actions 0 and 2 act on detach: they remove a global layout listener held by
 * a holder and then unregister themselves. Any other action dismisses a popup window on each
 * detach and stays registered.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

/**
 * Attach-state listener whose behaviour is selected by {@link #attachAction}.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int attachAction;
    public final Object target;

    public ViewAttachListener(Object target, int action) {
        this.attachAction = action;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (attachAction) {
            case 0: break;
            // Unregistering before the reset makes the reset run only on the first attach.
            case 1: {
                View view = (View) target;
                view.removeOnAttachStateChangeListener(this);
                WeakHashMap tags = ViewHelper.viewMap;
                ViewUtils.resetState(view);
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (attachAction) {
            case 0: {
                ScrollListenerHolder holder = (ScrollListenerHolder) target;
                ViewTreeObserver vto = holder.viewTreeObserver;
                // A dead observer throws on use, so the view's current observer is fetched and
                // stored back into the holder before the layout listener is removed.
                if (vto != null) {
                    if (!vto.isAlive()) {
                        vto = v.getViewTreeObserver();
                        holder.viewTreeObserver = vto;
                    }
                    vto.removeGlobalOnLayoutListener(holder.layoutListener);
                }
                // Self-removal makes this cleanup a one-time action.
                v.removeOnAttachStateChangeListener(this);
                break;
            }
            case 1: break;
            case 2: {
                LayoutListenerHolder holder = (LayoutListenerHolder) target;
                ViewTreeObserver vto = holder.viewTreeObserver;
                if (vto != null) {
                    if (!vto.isAlive()) {
                        vto = v.getViewTreeObserver();
                        holder.viewTreeObserver = vto;
                    }
                    vto.removeGlobalOnLayoutListener(holder.layoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
            }
            // Covers every action other than 0, 1 and 2; the listener is not removed, so the popup
            // is dismissed on every detach.
            default: {
                DialogHolder2 dh = (DialogHolder2) target;
                dh.popupWindow.dismiss();
                break;
            }
        }
    }
}
