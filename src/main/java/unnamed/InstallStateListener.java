/*
 * Reacts to the install progress that the in-app update library reports for the manager this
 * listener was built with.
 */
package unnamed;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager configManager;

    public InstallStateListener(InAppUpdateManager inAppUpdateManager) {
        this.configManager = inAppUpdateManager;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        InAppUpdateManager inAppUpdateManager = configManager;
        // 11 is the library's DOWNLOADED status, so the manager shows a snackbar to install. 4 is
        // INSTALLED: the manager's listener is unregistered when both it and the update manager
        // exist. Every other status is only logged. The byte casts leave 11 and 4 unchanged.
        if (installState.installStatus() == (byte) 11) {
            Log.e("ObInAppUpdateConfgMngr", "onStateUpdate:Status=DOWNLOADED");
            inAppUpdateManager.showInstallSnackbar();
            return;
        }
        AppUpdateManager appUpdateManager;
        if (installState.installStatus() == (byte) 4) {
            Log.e("ObInAppUpdateConfgMngr", "onStateUpdate:Status=INSTALLED");
            appUpdateManager = inAppUpdateManager.appUpdateManager;
            if (!(appUpdateManager == null || inAppUpdateManager.installListener == null)) {
                // Unregistering stops further callbacks once installation finishes.
                appUpdateManager.unregisterListener(inAppUpdateManager.installListener);
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder("onStateUpdate:Status ");
        sb.append(installState.installStatus());
        Log.e("ObInAppUpdateConfgMngr", sb.toString());
    }
}
