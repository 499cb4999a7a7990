/*
 * Turns a click on an adapter row into a call on the adapter's item listener, with the mode fixed
 * at construction deciding which call.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final GradientAdapter adapter;
    public final int mode;
    public final int position;

    public ClickListener(GradientAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 reports a plain click with an empty value, then clears the adapter's selected
        // gradient and redraws every row; any other mode reports the row as checked. With no
        // listener set, neither branch does anything, not even the deselection.
        switch (mode) {
            case 0:
                ItemClickListener gradientListener = adapter.gradientListener;
                if (gradientListener != null) {
                    gradientListener.onItemClick(position, "");
                    GradientAdapter gradientAdapter = adapter;
                    gradientAdapter.selectedGradient = null;
                    gradientAdapter.notifyDataSetChanged();
                }
                break;

            default:
                ItemClickListener checkedListener = adapter.gradientListener;
                if (checkedListener != null) {
                    checkedListener.onItemChecked(position, true);
                }
                break;
        }
    }
}
