/*
 * Click handler whose action is fixed by the integer mode given at construction: mode 1 calls the
 * adapter listener's toggleState with 0, clears selectedPattern and redraws the list, while mode 0
 * and every other mode call toggleState with 1.
 */
package unnamed;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final ShadowCardAdapter adapter;

    public AdapterClickListener(ShadowCardAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                adapter.listener.toggleState(1);
                break;
            case 1:
                adapter.listener.toggleState(0);
                adapter.selectedPattern = "";
                // Rebinding every row lets the cleared selectedPattern take effect on screen.
                adapter.notifyDataSetChanged();
                break;
            default:
                adapter.listener.toggleState(1);
                break;
        }
    }
}
