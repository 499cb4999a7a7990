/*
 * Lets one FirebaseRemoteConfig serve as both a Continuation and a SuccessContinuation in a Tasks
 * chain, with each callback passing the held instance to a static FirebaseRemoteConfig method.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements Continuation, SuccessContinuation {

    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object result) {
        // A non-null result that is not a Void fails this cast.
        return FirebaseRemoteConfig.g(this.remoteConfig, (Void) result);
    }

    @Override
    public Object then(Task task) {
        return FirebaseRemoteConfig.b(this.remoteConfig, task);
    }
}
