package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Deferred list set-up. Kind 11: attaches the layout manager and the colour adapter to the
 * gradient sheet's list, once the sheet has laid out, and scrolls to the preselected colour.
 */
public final class DelayedLayoutRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final GridLayoutManager layoutManager;

    public DelayedLayoutRunnable(int kind, Object owner, GridLayoutManager layoutManager) {
        this.kind = kind;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        if (kind == 11) {
            GradientPickerSheet sheet = (GradientPickerSheet) owner;
            if (sheet.menuThemeList == null || !sheet.isAdded()) {
                return;
            }
            sheet.menuThemeList.setLayoutManager(layoutManager);
            sheet.menuThemeList.setAdapter(sheet.gradientAdapter);
            ColorPickerAdapter adapter = sheet.gradientAdapter;
            if (adapter != null && adapter.selectedPosition >= 0) {
                sheet.menuThemeList.scrollToPosition(adapter.selectedPosition);
            }
        }
    }
}
