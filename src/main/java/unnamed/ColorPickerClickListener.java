/*
 * Handles clicks on the two colour-picker entries of the design item adapter. mode 0 is the canvas
 * picker and any other value is the solid-colour picker. Each click first logs an analytics event
 * when image callbacks are registered. A user who is not ad-free is sent to the purchase flow. An
 * ad-free user gets the drawing editor's tool panel, 2 for canvas and 1 for solid.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int mode;
    public ColorPickerClickListener(DesignItemAdapter adapter, ColorPickerViewHolder2 vh, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        viewHolder = vh;
    }

    public final DesignItemAdapter adapter;
    public final ColorPickerViewHolder2 viewHolder;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The event is logged only while image callbacks are registered; the click works
                // the same way without them.
                if (ShapeSettings.getInstance().imageCallbacks != null) {
                    DrawingImageCallbacks callback = ShapeSettings.getInstance().imageCallbacks;
                    LogUtils.logEvent("canvas_colorpicker");

                }
                // The purchase flow needs both the view holder and its config, plus a usable
                // adapter context. If any is missing, the click does nothing.
                if (!ShapeSettings.getInstance().isAdFree) {

                    final ColorPickerViewHolder2 v1 = this.viewHolder;
                    if (!(v1 == null || v1.config == null) && AppUtils.isContextUsable((Activity) this.adapter.context)) {

                        BaseActivity activity = (BaseActivity) (Activity) this.adapter.context;
                        v1.config.launchPurchaseFlow();

                    }
                } else {

                    // selectionState must be a DrawingEditorFragment, because of the cast. A null
                    // state ignores the click.
                    BrushSizeListener brushSizeListener = (BrushSizeListener) adapter.selectionState;
                    if (brushSizeListener != null) {
                        ((DrawingEditorFragment) brushSizeListener).showToolPanel(2);
                    }
                }
            }

            break;
            default: {
                if (ShapeSettings.getInstance().imageCallbacks != null) {
                    DrawingImageCallbacks callback = ShapeSettings.getInstance().imageCallbacks;
                    LogUtils.logEvent("solid_colorpicker");

                }

                if (!ShapeSettings.getInstance().isAdFree) {

                    final ColorPickerViewHolder2 v1 = this.viewHolder;
                    if (!(v1 == null || v1.config == null) && AppUtils.isContextUsable((Activity) this.adapter.context)) {

                        BaseActivity activity = (BaseActivity) (Activity) this.adapter.context;
                        v1.config.launchPurchaseFlow();

                    }
                } else {

                    BrushSizeListener brushSizeListener = (BrushSizeListener) adapter.selectionState;
                    if (brushSizeListener != null) {
                        ((DrawingEditorFragment) brushSizeListener).showToolPanel(1);
                    }
                }
                break;
            }
        }
    }
}
