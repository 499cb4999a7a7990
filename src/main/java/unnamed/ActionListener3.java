package unnamed;

import android.view.View;

/**
 * Click on a close, cancel or action control; kind picks the screen: 5 closes the collage grid
 * sheet, 6 closes the gallery picker, 8 toggles the compressor's output format switch (the whole
 * row is tappable), 9 installs the downloaded app update.
 */
public final class ActionListener3 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionListener3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((CollageGridFragment) target).dismissAllowingStateLoss();
                return;
            case 6:
                ((GalleryPickerDialog) target).dismissAllowingStateLoss();
                return;
            case 8: {
                ImageCompressDialog dialog = (ImageCompressDialog) target;
                if (dialog.formatSwitch != null) {
                    dialog.formatSwitch.setChecked(!dialog.formatSwitch.isChecked());
                }
                return;
            }
            case 9: {
                InAppUpdateManager manager = (InAppUpdateManager) target;
                if (manager.appUpdateManager != null) {
                    manager.appUpdateManager.completeUpdate();
                }
                return;
            }
            default:
        }
    }
}
