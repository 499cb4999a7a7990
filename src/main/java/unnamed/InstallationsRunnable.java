/*
 * Runnable that defers one of two static FirebaseInstallations calls, both given the stored
 * instance and force flag; mode 0 runs c, and any other mode runs b.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final boolean force;
    public final int mode;
    public final FirebaseInstallations installations;

    public InstallationsRunnable(FirebaseInstallations firebaseInstallations, boolean force, int mode){
         super();
        this.mode = mode;
        this.installations = firebaseInstallations;
        this.force = force;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                // The mode is fixed at construction, so each instance always makes the same call.
                FirebaseInstallations.c(this.installations, this.force);
                break;
            default:
                FirebaseInstallations.b(this.installations, this.force);
                break;
        }

    }
}
