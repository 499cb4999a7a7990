package unnamed;

import android.view.View;

/**
 * Click on ButtonAdapter's static options row. The control is sent to the adapter's options
 * callback with the colour-list header codes: 2 canvas picker, 3 no colour, 1 colour picker.
 */
public final class StaticOptionClickListener implements View.OnClickListener {
    public final ButtonAdapter adapter;
    public final int control;

    public StaticOptionClickListener(ButtonAdapter adapter, int control) {
        this.adapter = adapter;
        this.control = control;
    }

    @Override
    public final void onClick(View view) {
        HostCallback options = adapter.options;
        if (options == null) {
            return;
        }
        switch (control) {
            case 0:
                options.onTabSelected(2);
                break;
            case 1:
                options.onTabSelected(3);
                // "No colour" is a selection of its own: -2 outlines the static row.
                adapter.selectedPosition = -2;
                adapter.notifyDataSetChanged();
                break;
            default:
                options.onTabSelected(1);
                break;
        }
    }
}
