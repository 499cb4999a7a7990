/*
 * One Callable type covering several Firebase and Guava tasks, chosen by kind: 0 passes target to
 * Callables.d, 1 reads a ConfigStorageClient, 2 passes it to FirebaseInstallations.a, 3 asks a
 * RemoteConfigComponent for its default, any other value passes it to UserMetadata.b.
 */
package unnamed;

import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        // For kinds 1 and up, target must be the type its branch casts to, or the call throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return Callables.d(this.target);
            case 1:
                return ((ConfigStorageClient) this.target).read();
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 3:
                return ((RemoteConfigComponent) this.target).getDefault();
            default:
                return UserMetadata.b((UserMetadata) this.target);
        }
    }
}
