/*
 * Resets one eraser tool button to its idle icon and label color on an EraserToolsFragment, chosen
 * by kind: kind 0 restores the remover button and then switches to the zoom tool, and any other
 * kind restores the reset-all button.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

public final class EraserRunnable implements Runnable {
    public final int kind;
    public final EraserToolsFragment owner;

    public EraserRunnable(EraserToolsFragment eraserToolsFragment, int i) {
        this.kind = i;
        this.owner = eraserToolsFragment;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                EraserToolsFragment eraserToolsFragment = this.owner;
                eraserToolsFragment.removerImage.setImageResource(R.drawable.er_ic_remover);
                eraserToolsFragment.removerLabel.setTextColor(ColorUtils2.getColor(eraserToolsFragment.activity, R.color.color_eraser_tool_label));
                eraserToolsFragment.selectZoomTool();
                return;
            default:
                EraserToolsFragment tools = this.owner;
                tools.resetImage.setImageResource(R.drawable.er_ic_reset_all);
                tools.resetLabel.setTextColor(ColorUtils2.getColor(tools.activity, R.color.color_eraser_tool_label));
                return;
        }
    }
}
