/*
 * Runs one of two deferred steps for a ContextHolder. Action 0 ends an animation pass by applying
 * its pending flag bits and clearing them. Any other action shows the popup window and reveals the
 * anchor view, fading it in when the content is ready.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int action;
    public final ContextHolder host;

    public PopupRunnable(ContextHolder contextHolder, int i) {
        this.action = i;
        this.host = contextHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ContextHolder contextHolder = this.host;
                // Bits are applied in order: bit 1 calls applyFlags(0), and bit 4096 calls
                // applyFlags(108). For example, pendingFlags 4097 makes both calls; the reset
                // afterwards means a later run sees no flags.
                if ((contextHolder.pendingFlags & 1) != 0) {
                    contextHolder.applyFlags(0);
                }
                if ((contextHolder.pendingFlags & 4096) != 0) {
                    contextHolder.applyFlags(108);
                }
                contextHolder.animating = false;
                contextHolder.pendingFlags = 0;
                return;
            default:
                ContextHolder host = this.host;
                host.popupWindow.showAtLocation(host.anchorView, 55, 0, 0);
                // The previous animator is cancelled first so that only the new fade is kept in
                // currentAnimator.
                ViewAnimator viewAnimator = host.currentAnimator;
                if (viewAnimator != null) {
                    viewAnimator.cancel();
                }
                View view;
                // The fade from 0 to 1 runs only when showContent is set and the content view has
                // been laid out; otherwise the anchor is shown at full alpha at once.
                if (host.showContent && (view = host.contentView) != null && view.isLaidOut()) {
                    host.anchorView.setAlpha(0.0f);
                    ViewAnimator alpha = ViewAnimationHelper.animate(host.anchorView);
                    alpha.alpha(1.0f);
                    host.currentAnimator = alpha;
                    alpha.setListener(new AnimatorCallback(this, 0));
                    return;
                }
                host.anchorView.setAlpha(1.0f);
                host.anchorView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
