/*
 * Bridges a view click to the static add-custom-font handler of the fragment given at
 * construction. The integer passed with it is kept and switched on at click time.
 */
package unnamed;

import android.view.View;

/**
 * Click handler for the font fragment; every actionId, including 0, ends up calling
 * onAddCustomFontClick.
 */
public final class HandlerClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Held for the listener's lifetime, so the fragment stays reachable while a view keeps this
     * listener.
     */
    public final CustomFontFragment target;

    public HandlerClickListener(CustomFontFragment customFontFragment, int i) {
        this.actionId = i;
        this.target = customFontFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                CustomFontFragment customFontFragment = this.target;
                CustomFontFragment.onAddCustomFontClick(customFontFragment);
                return;
            default:
                CustomFontFragment.onAddCustomFontClick(this.target);
                return;
        }
    }
}
