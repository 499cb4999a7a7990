package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of a permission-needed dialog; kind 16 is the collage gallery picker: the positive
 * button opens the app's settings page, the other closes the dialog.
 */
public final class PermissionSettingsListener implements DialogButtonListener {
    public final GalleryPickerDialog pickerDialog;
    public final int kind;

    public PermissionSettingsListener(GalleryPickerDialog pickerDialog, int kind) {
        this.pickerDialog = pickerDialog;
        this.kind = kind;
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            pickerDialog.openAppSettings();
        }
        dialog.dismiss();
    }
}
