/*
 * Handles DesignItemAdapter's two background-color menu buttons: mode 0 for the canvas picker and
 * any other mode for the solid picker. Each click logs an analytics event, then reads
 * ShapeCropConfig to choose between calling the adapter's AuthCallback through onSessionInvalid
 * and asking the host ObCShapeMainActivity to run menu action 1 or 2. The adapter's
 * selectionState, context and listener are read at click time and may be null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final DesignItemAdapter host;

    public MenuClickListener(DesignItemAdapter designItemAdapter, int i) {
        this.mode = i;
        this.host = designItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        DesignItemAdapter host = this.host;
        switch (this.mode) {
            case 0:
                ShapeAnalyticsUtils.trackEvent("canvas_colorpicker", "cropshape_menu_background_color", ShapeCropConfig.getInstance().shapeSource);
                // When showHeader is false, premium decides the route: premium users reach the
                // AuthCallback, and everyone else reaches the activity's menu action 1.
                if (!ShapeCropConfig.getInstance().showHeader) {
                    if (ShapeCropConfig.getInstance().premium) {
                        // The callback runs only while the adapter's context is still a live
                        // activity.
                        if ((AuthCallback) host.selectionState != null && ActivityAliveUtils.isAlive((Context) host.context)) {
                            BaseActivity activity = (BaseActivity) host.context;
                            ((AuthCallback) host.selectionState).onSessionInvalid();
                        }
                    } else {
                        ShapeActivityRef listener = (ShapeActivityRef) host.listener;
                        if (listener != null) {
                            ((ObCShapeMainActivity) listener).onMenuAction(1);
                        }
                    }
                } else if (!ShapeCropConfig.getInstance().showHeader) {
                    if ((AuthCallback) host.selectionState != null && ActivityAliveUtils.isAlive((Context) host.context)) {
                        BaseActivity activity = (BaseActivity) host.context;
                        ((AuthCallback) host.selectionState).onSessionInvalid();
                    }
                } else {
                    // With showHeader true, the click goes to the activity's menu action 1.
                    ShapeActivityRef listener = (ShapeActivityRef) host.listener;
                    if (listener != null) {
                        ((ObCShapeMainActivity) listener).onMenuAction(1);
                    }
                }
                return;
            default:
                // The solid picker logs its own event name and sends menu action 2 instead of 1.
                ShapeAnalyticsUtils.trackEvent("solid_colorpicker", "cropshape_menu_background_color", ShapeCropConfig.getInstance().shapeSource);
                if (!ShapeCropConfig.getInstance().showHeader) {
                    if (ShapeCropConfig.getInstance().premium) {
                        // Unlike the canvas branch, this premium path does not check that the
                        // context is alive before calling back.
                        AuthCallback callback = (AuthCallback) host.selectionState;
                        if (callback != null) {
                            BaseActivity activity = (BaseActivity) host.context;
                            callback.onSessionInvalid();
                        }
                    } else {
                        ShapeActivityRef listener = (ShapeActivityRef) host.listener;
                        if (listener != null) {
                            ((ObCShapeMainActivity) listener).onMenuAction(2);
                        }
                    }
                } else if (!ShapeCropConfig.getInstance().showHeader) {
                    if ((AuthCallback) host.selectionState != null && ActivityAliveUtils.isAlive((Context) host.context)) {
                        BaseActivity activity = (BaseActivity) host.context;
                        ((AuthCallback) host.selectionState).onSessionInvalid();
                    }
                } else {
                    ShapeActivityRef listener = (ShapeActivityRef) host.listener;
                    if (listener != null) {
                        ((ObCShapeMainActivity) listener).onMenuAction(2);
                    }
                }
                return;
        }
    }
}
