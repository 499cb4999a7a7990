/*
 * Builds a three-button alert dialog. The positive button asks the callback to request storage
 * permissions again, the negative opens the system details page for this app, and the neutral one
 * only dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nra.productmarketingmaker.R;

/**
 * Shown from the limited-access banner of the gallery picker: the user picks more photos (a new
 * access request) or opens the app's settings to allow all photos.
 */
public final class ManageAccessDialog extends DialogFragment {
    public SelectionObserver callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.obgallerylib_manage_access)
                .setMessage(getString(R.string.text_image_limited_access, getString(R.string.app_name)))
                .setPositiveButton(R.string.obgallerylib_select_more_photos, (dialog, which) -> {
                    // callback is a public field set from outside; while it is null the positive
                    // button just closes the dialog and makes no request.
                    if (callback != null) {
                        callback.requestStoragePermissions();
                    }
                })
                .setNegativeButton(R.string.goto_settings, (dialog, which) -> {
                    // A package: URI built from the activity's own package name makes the settings
                    // screen open on this app's page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().getPackageName(), null));
                    startActivity(intent);
                })
                .setNeutralButton(R.string.label_cancel, null)
                .create();
    }
}
