/*
 * Drives Google Play in-app updates from one shared instance. init stores the activity, creates an
 * AppUpdateManager and picks the update type by comparing updatePriority with two thresholds, then
 * asks Play for update info. onResume asks again for the type chosen in init, so init must run
 * first for it to do anything. showInstallSnackbar shows an indefinite Snackbar with an INSTALL
 * action.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class InAppUpdateManager {
    public static InAppUpdateManager instance;
    /**
     * 1 is immediate, 0 is flexible, -1 is no update; onResume branches on this.
     */
    public int appUpdateType;
    public Activity activity;
    public AppUpdateManager appUpdateManager;
    public int updatePriority;
    public int immediateThreshold;
    public int flexibleThreshold;
    public String installMessage;
    public InstallStateListener installListener;
    /**
     * Static, so every init call overwrites it for all users of the class.
     */
    public static int updateRequestCode = 10110;

    /**
     * Lazily creates the single instance and fills its defaults; with priority and both thresholds
     * at 0, init picks no update.
     */
    public static InAppUpdateManager getInstance() {
        if (instance == null) {
            instance = new InAppUpdateManager();
            instance.appUpdateType = -1;
            instance.updatePriority = 0;
            instance.immediateThreshold = 0;
            instance.flexibleThreshold = 0;
            instance.installMessage = "Ready to Install";
            instance.installListener = new InstallStateListener(instance);
        }
        return instance;
    }

    public static boolean isActivityUsable(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public final void init(Activity activity, int requestCode) {
        this.activity = activity;
        updateRequestCode = requestCode;
        Log.i("ObInAppUpdateConfgMngr", "init: ");
        if (isActivityUsable(activity)) {
            // Detaches the listener from the previous manager before replacing it, so the old
            // manager stops delivering install state to it.
            if (appUpdateManager != null && this.installListener != null) {
                appUpdateManager.unregisterListener(this.installListener);
            }
            appUpdateManager = AppUpdateManagerFactory.create(activity);
            // Immediate is tested first, so it wins when both thresholds exceed the priority.
            // Example: priority 2, immediate 3, flexible 5 gives immediate; priority 4 gives
            // flexible; priority 5 gives none.
            if (updatePriority < this.immediateThreshold) {
                Log.e("ObInAppUpdateConfgMngr", "START IMMEDIATE UPDATE ");
                appUpdateType = 1;
                if (appUpdateManager != null && isActivityUsable(activity)) {
                    Log.e("ObInAppUpdateConfgMngr", "[handleImmediateUpdate] ");
                    // Each call site passes a distinct mode number, 0 to 3, to the success
                    // listener.
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 0));
                }
            } else if (updatePriority < this.flexibleThreshold) {
                Log.e("ObInAppUpdateConfgMngr", "START FLEXIBLE UPDATE ");
                if (appUpdateManager != null && this.installListener != null) {
                    // Registered before the info request so install state changes reach
                    // installListener; appUpdateType becomes 0 only inside this guarded block.
                    appUpdateManager.registerListener(this.installListener);
                    appUpdateType = 0;
                    if (appUpdateManager != null && isActivityUsable(activity)) {
                        Log.e("ObInAppUpdateConfgMngr", "[handleFlexibleUpdate] ");
                        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 1));
                    }
                }
            } else {
                appUpdateType = -1;
                Log.e("ObInAppUpdateConfgMngr", "Don't Show Update Dialog");
            }
        }
    }

    public final void onResume() {
        Log.e("ObInAppUpdateConfgMngr", "[onResume]");
        Log.e("ObInAppUpdateConfgMngr", "checkNewAppVersionState:appUpdateType " + this.appUpdateType);
        // Re-queries update info on resume only for the type chosen in init; with -1 neither
        // branch runs.
        if (this.appUpdateType == 1) {
            Log.e("ObInAppUpdateConfgMngr", "[checkNewAppVersionState]: resume immediate update ");
            if (appUpdateManager != null && isActivityUsable(activity)) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 2));
            }
        }
        if (appUpdateType == 0) {
            Log.e("ObInAppUpdateConfgMngr", "[checkNewAppVersionState]: resume flexible update ");
            if (appUpdateManager != null) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this, 3));
            }
        }
    }

    public final void showInstallSnackbar() {
        // Needs a live activity with a window and decor view, since the Snackbar anchors to the
        // content view found there.
        if (isActivityUsable(activity) && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), installMessage, Snackbar.LENGTH_INDEFINITE);
            // The message text comes from installMessage, which getInstance sets to its default.
            snackbar.setAction("INSTALL", new ActionListener3(this, 9));
            snackbar.setTextColor(activity.getResources().getColor(ColorRes2.obInAppUpdateSnackMsgTxtColor));
            snackbar.setActionTextColor(activity.getResources().getColor(ColorRes2.obInAppUpdateSnackActionTxtColor));
            snackbar.getView().setBackgroundColor(activity.getResources().getColor(ColorRes2.obInAppUpdateSnackBgColor));
            snackbar.show();
        }
    }
}
