/*
 * Handles a click on one item of a ColorPickerAdapter. When the adapter has a pick listener, a
 * global flag decides how the gradient color picker opens: as a dialog fragment built here, or
 * through the HomeToolsFragment held in the app state. The clicked position is then stored as the
 * adapter's selection and in ColorDefaults.defaultColor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorMenuClickListener implements View.OnClickListener {
    public final ColorPickerAdapter owner;
    public final int position;

    public ColorMenuClickListener(ColorPickerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ColorPickerAdapter adapter = owner;
        // Without a pick listener the click does nothing, and the selection does not change.
        ListenerAdapter colorPickerClickListener = adapter.pickListener;
        if (colorPickerClickListener != null) {
            if (AnalyticsTracker.getInstance().showColorDialog) {
                GradientPickerSheet sheet = (GradientPickerSheet) colorPickerClickListener.target;
                if (Logger.isAlive(sheet.activity)) {
                    ColorPickerFragment colorPickerFragment = ColorPickerFragment.newInstance(sheet.activity, ColorPickerFragment.THEME_DEFAULT);
                    if (colorPickerFragment != null) {
                        colorPickerFragment.colorListener = new ViewActionListener(sheet, 13);
                        // A fragment flagged for reset clears the flag, resets its colors, then
                        // refreshes its gradient adapter or builds one if none exists yet.
                        if (colorPickerFragment.pendingReset) {
                            colorPickerFragment.pendingReset = false;
                            colorPickerFragment.resetColors();
                            RecyclerView.Adapter listAdapter = colorPickerFragment.gradientAdapter;
                            if (listAdapter != null) {
                                listAdapter.notifyDataSetChanged();
                            } else {
                                colorPickerFragment.setupAdapter();
                            }
                        }
                        colorPickerFragment.setCancelable(false);
                        colorPickerFragment.setMode(1);
                        colorPickerFragment.show();
                        MatrixUtils.logEvent("gradient_colorpicker", "college_grid_menu_background_gradient");
                        colorPickerFragment.setOnKeyListener(new BackKeyDismissListener(3));
                    }
                }
            } else {
                GradientPickerSheet sheet = (GradientPickerSheet) colorPickerClickListener.target;
                sheet.pageSettings = (AppState) AnalyticsTracker.getInstance().appState;
                // The picker opens only when the activity is alive and the sheet is added; the
                // cast below throws if the app state is not a HomeToolsFragment.
                if (Logger.isAlive(sheet.activity) && sheet.isAdded()) {
                    AppState appState = sheet.pageSettings;
                    if (appState != null) {
                        BaseActivity activity = (BaseActivity) sheet.activity;
                        ((HomeToolsFragment) appState).openColorPicker("", "college_grid_menu_background_gradient", "gradient_colorpicker");
                    }
                }
            }
            // Runs after either branch, even when no picker opened, so the clicked position is
            // always recorded.
            adapter.selectedPosition = ColorDefaults.defaultColor = position;
        }
    }
}
