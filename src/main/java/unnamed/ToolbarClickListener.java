/*
 * Click handler for a font-picker activity. Action 0 finishes the activity through its exit
 * transition. Any other action value makes the FontConfigManager singleton start the font picker
 * from that same activity.
 */
package unnamed;

import android.view.View;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final ObFontBaseFragmentActivity activity;

    public ToolbarClickListener(ObFontBaseFragmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finishAfterTransition();
                return;
            default:
                // Every non-zero action takes this path, so several buttons can share it.
                FontConfigManager mFontConfigManager = FontConfigManager.getInstance();
                ObFontBaseFragmentActivity activity = this.activity;
                mFontConfigManager.getClass();
                FontConfigManager.startFontPicker(activity);
        }
    }
}
