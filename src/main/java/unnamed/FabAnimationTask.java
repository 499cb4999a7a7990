/*
 * Runs a single show or hide step for one button of a FloatingActionMenu, together with its
 * optional label. Mode 0 shows the button, but only while the menu is not opened. Any other mode
 * hides it, but only while the menu is opened. The boolean is passed through to the button's show
 * or hide call, and for the label it decides only whether an animation runs.
 */
package unnamed;

import android.view.View;
import com.nra.productmarketingmaker.R;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;

public final class FabAnimationTask implements Runnable {
    public final int mode;
    public final FloatingActionButton button;
    public final FloatingActionMenu menu;
    public final boolean visible;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FloatingActionMenu floatingActionMenu = this.menu;
                // If the menu is already opened, the show step does nothing at all.
                if (floatingActionMenu.opened) {
                    return;
                }
                // The menu's own main button is never shown or hidden here; only its label is
                // updated.
                if (floatingActionMenu.menuButton != this.button) {
                    this.button.show(this.visible);
                }
                // The label is stored as a view tag on the button. It is handled only when the tag
                // is set and the label manages its own visibility.
                FabLabel fabLabel = (FabLabel) this.button.getTag(R.id.fab_label);
                if (fabLabel != null && fabLabel.handlesVisibility) {
                    if (this.visible) {
                        if (fabLabel.showAnimation != null) {
                            fabLabel.hideAnimation.cancel();
                            fabLabel.startAnimation(fabLabel.showAnimation);
                        }
                    }
                    // This is set even when no animation ran.
                    fabLabel.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                FloatingActionMenu floatingActionMenu2 = this.menu;
                // The hide step acts only while the menu is opened; otherwise nothing changes.
                if (floatingActionMenu2.opened) {
                    if (floatingActionMenu2.menuButton != this.button) {
                        this.button.hide(this.visible);
                    }
                    FabLabel label = (FabLabel) this.button.getTag(R.id.fab_label);
                    if (label != null && label.handlesVisibility) {
                        if (this.visible) {
                            if (label.hideAnimation != null) {
                                label.showAnimation.cancel();
                                label.startAnimation(label.hideAnimation);
                            }
                        }
                        // The label keeps its space in the layout.
                        label.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public FabAnimationTask(FloatingActionMenu floatingActionMenu, FloatingActionButton floatingActionButton, boolean visible, int i) {
        this.mode = i;
        this.menu = floatingActionMenu;
        this.button = floatingActionButton;
        this.visible = visible;
    }
}
