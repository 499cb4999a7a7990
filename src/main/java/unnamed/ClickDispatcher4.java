/*
 * Routes clicks on a DesignItemAdapter's controls to a TintAdjustmentFragment, choosing the action
 * by kind. Kind 0 reaches the fragment through the adapter's context callback and reports tint
 * intensity. The other kinds open the canvas or regular color picker when SessionManager reports
 * an ad-free purchase, and otherwise start signup with a tag naming the requested picker. A null
 * holder, fragment or listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int kind;
    public final DesignItemAdapter host;

    public ClickDispatcher4(DesignItemAdapter adapter, int kind) {
        this.kind = kind;
        this.host = adapter;
    }

    @Override
    public final void onClick(View v) {
        int k = this.kind;
        DesignItemAdapter design = this.host;
        switch (k) {
            case 0:
                // Kind 0 reaches the fragment as the target of design.context, while the other
                // kinds read design.listener directly.
                AdapterCallback holder = (AdapterCallback) design.context;
                if (holder != null) {
                    TintAdjustmentFragment fragment = (TintAdjustmentFragment) holder.target;
                    EditorToolListener listener = fragment.intensityListener;
                    if (listener != null) {
                        listener.onTintIntensity(true);
                    }
                }
                break;
            case 1:
                TintAdjustmentFragment fragment2 = (TintAdjustmentFragment) design.listener;
                if (fragment2 != null) {
                    SessionManager manager = SessionManager.getInstance();
                    if (manager.isPurchasedAdFree()) {
                        EditorToolListener listener2 = fragment2.intensityListener;
                        if (listener2 != null) {
                            listener2.openCanvasColorPicker();
                        }
                    } else {
                        // The tag differs from the default branch's "s_color_pick", so signup can
                        // distinguish the canvas picker request from the regular one.
                        fragment2.startSignupActivity("c_color_pick");
                    }
                }
                break;
            default:
                TintAdjustmentFragment fragment3 = (TintAdjustmentFragment) design.listener;
                if (fragment3 != null) {
                    SessionManager manager2 = SessionManager.getInstance();
                    if (manager2.isPurchasedAdFree()) {
                        EditorToolListener listener3 = fragment3.intensityListener;
                        if (listener3 != null) {
                            listener3.openColorPicker();
                            EditorToolListener listener4 = fragment3.intensityListener;
                            // Opening the regular picker is always followed by hiding the canvas
                            // picker, through the same listener field.
                            listener4.hideCanvasColorPicker();
                        }
                    } else {
                        fragment3.startSignupActivity("s_color_pick");
                    }
                }
                break;
        }
    }
}
