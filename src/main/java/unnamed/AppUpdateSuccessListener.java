/*
 * Handles the result of a Play Core app update info request for an InAppUpdateManager, with the
 * action code fixed at construction choosing which check runs. Codes 0 and 1 start an immediate or
 * a flexible update flow when one is available. Code 2 resumes an immediate flow already in
 * progress, and any other code only offers install of a flexible update that has finished
 * downloading. Every flow started here uses the manager's activity and the shared
 * updateRequestCode, so the activity's result handling sees all of them under one code.
 */
package unnamed;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final int action;
    public final InAppUpdateManager manager;

    public AppUpdateSuccessListener(InAppUpdateManager inAppUpdateManager, int i) {
        this.action = i;
        this.manager = inAppUpdateManager;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        InAppUpdateManager inAppUpdateManager = this.manager;
        switch (this.action) {
            case 0:
                // The getClass() call only makes a null manager fail here with a
                // NullPointerException; its result is unused, and the other branches repeat it for
                // the same reason.
                inAppUpdateManager.getClass();
                Log.e("ObInAppUpdateConfgMngr", "handleImmediateUpdate:updateAvailability() " + appUpdateInfo.updateAvailability());
                // 2 is Play Core's UpdateAvailability value for an available update and 1 means
                // none is available; any other value, such as an update already in progress,
                // reaches the last branch and is only logged.
                if (appUpdateInfo.updateAvailability() == 2) {
                    try {
                        Log.e("ObInAppUpdateConfgMngr", "handleImmediateUpdate:start immediate update ");
                        // defaultOptions(1) requests the immediate update type; a
                        // SendIntentException is only printed, so the caller is never told that
                        // the flow did not start.
                        inAppUpdateManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, inAppUpdateManager.activity, AppUpdateOptions.defaultOptions(1), InAppUpdateManager.updateRequestCode);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (appUpdateInfo.updateAvailability() == 1) {
                    Log.e("ObInAppUpdateConfgMngr", "handleImmediateUpdate:update not available ");
                    return;
                } else {
                    Log.e("ObInAppUpdateConfgMngr", "handleImmediateUpdate:something else ");
                    return;
                }
            case 1:
                inAppUpdateManager.getClass();
                Log.e("ObInAppUpdateConfgMngr", "handleFlexibleUpdate:updateAvailability() " + appUpdateInfo.updateAvailability());
                if (appUpdateInfo.updateAvailability() == 2) {
                    try {
                        Log.e("ObInAppUpdateConfgMngr", "handleFlexibleUpdate:start flexible update ");
                        // defaultOptions(0) requests the flexible update type, the same call as
                        // the immediate branch but with the other type.
                        inAppUpdateManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, inAppUpdateManager.activity, AppUpdateOptions.defaultOptions(0), InAppUpdateManager.updateRequestCode);
                        return;
                    } catch (IntentSender.SendIntentException e2) {
                        Log.e("ObInAppUpdateConfgMngr", "error in startAppUpdateImmediate", e2);
                        e2.printStackTrace();
                        return;
                    }
                } else if (appUpdateInfo.installStatus() == 11) {
                    Log.e("ObInAppUpdateConfgMngr", "handleFlexibleUpdate:FLEXIBLE already downloaded ");
                    inAppUpdateManager.showInstallSnackbar();
                    return;
                } else if (appUpdateInfo.updateAvailability() == 1) {
                    Log.e("ObInAppUpdateConfgMngr", "handleFlexibleUpdate:update not available ");
                    return;
                } else {
                    Log.e("ObInAppUpdateConfgMngr", "handleFlexibleUpdate:something else ");
                    return;
                }
            case 2:
                inAppUpdateManager.getClass();
                // 3 is the value Play Core reports while a developer-triggered update is in
                // progress; only then is the immediate flow started again, and every other
                // availability returns without doing anything.
                if (appUpdateInfo.updateAvailability() == 3) {
                    Log.e("ObInAppUpdateConfgMngr", "handleImmediateUpdate:start DEVELOPER_TRIGGERED_UPDATE ");
                    try {
                        inAppUpdateManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, inAppUpdateManager.activity, AppUpdateOptions.defaultOptions(1), InAppUpdateManager.updateRequestCode);
                    } catch (IntentSender.SendIntentException e3) {
                        e3.printStackTrace();
                    }
                    Log.e("ObInAppUpdateConfgMngr", "checkNewAppVersionState():I resume Code: " + appUpdateInfo.updateAvailability());
                    return;
                }
                return;
            default:
                inAppUpdateManager.getClass();
                // Only a finished download (install status 11) shows the install snackbar; every
                // other status is ignored.
                if (appUpdateInfo.installStatus() == 11) {
                    inAppUpdateManager.showInstallSnackbar();
                    Log.e("ObInAppUpdateConfgMngr", "checkNewAppVersionState():F resume Code: " + appUpdateInfo.updateAvailability());
                    return;
                }
                return;
        }
    }
}
