/*
 * One dialog button handler shared by several fragment types: actionId chooses which type the
 * stored Fragment is cast to and what runs. Every branch cancels the dialog first. Cases 2, 5 and
 * 6 build an application-details settings intent for the host activity's package inline and launch
 * it for result with request code 123, printing and swallowing any failure. The other cases hand
 * off to a method on the fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class GotoSettingsClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public GotoSettingsClickListener(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        // actionId must match the fragment's runtime type; for example, actionId 3 with a fragment
        // that is not a PhotoFragment cancels the dialog and then throws ClassCastException.
        switch (this.actionId) {
            case 0:
                dialogInterface.cancel();
                CustomRatioFragment.openAppSettings((CustomRatioFragment) fragment);
                return;
            case 1:
                dialogInterface.cancel();
                BaseFragment2.onDialogCancelled((BaseFragment2) fragment);
                return;
            case 2:
                dialogInterface.cancel();
                HomeToolsFragment homeToolsFragment = (HomeToolsFragment) fragment;
                homeToolsFragment.getClass();
                try {
                    // When the host activity fails AppUtils.isContextValid nothing is launched,
                    // though the dialog is already cancelled.
                    if (AppUtils.isContextValid(homeToolsFragment.hostActivity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // Uri.fromParts builds a package: URI with the app's own package name, so
                        // the details screen opens this app's page.
                        Uri fromParts = Uri.fromParts("package", homeToolsFragment.hostActivity.getPackageName(), null);
                        intent.setData(fromParts);
                        // The result comes back to this fragment's onActivityResult with request
                        // code 123.
                        homeToolsFragment.startActivityForResult(intent, 123);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 3:
                dialogInterface.cancel();
                PhotoFragment.openAppSettings((PhotoFragment) fragment);
                return;
            case 4:
                dialogInterface.cancel();
                ((ImageOverlayEditorFragment) fragment).openAppSettings();
                return;
            case 5:
                dialogInterface.cancel();
                MyArtFragment myArtFragment = (MyArtFragment) fragment;
                myArtFragment.getClass();
                try {
                    // Same flow as case 2, but MyArtFragment holds its host in a field named
                    // activity.
                    if (AppUtils.isContextValid(myArtFragment.activity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri packageUri = Uri.fromParts("package", myArtFragment.activity.getPackageName(), null);
                        intent.setData(packageUri);
                        myArtFragment.startActivityForResult(intent, 123);
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            case 6:
                dialogInterface.cancel();
                PickFrameFragment pickFrameFragment = (PickFrameFragment) fragment;
                pickFrameFragment.getClass();
                try {
                    if (AppUtils.isContextValid(pickFrameFragment.hostActivity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri packageUri = Uri.fromParts("package", pickFrameFragment.hostActivity.getPackageName(), null);
                        intent.setData(packageUri);
                        pickFrameFragment.startActivityForResult(intent, 123);
                        return;
                    }
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            // Any actionId other than 0 to 6, including negatives, ends here and casts to
            // ImageOptionFragment.
            default:
                dialogInterface.cancel();
                ImageOptionFragment.openAppSettings((ImageOptionFragment) fragment);
                return;
        }
    }
}
