// Stand-in for Firebase Remote Config's internal RolloutsStateSubscriptionsHandler (firebase-config),
// used because that library is not served by the Maven registry. Without a backend there are no
// rollouts, so subscribers (Crashlytics) are told the rollout set is empty.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Collections;

public class RolloutsStateSubscriptionsHandler {
    public static void a(RolloutsStateSubscriptionsHandler handler, Task task, RolloutsStateSubscriber subscriber, ConfigContainer container) {
        subscriber.onRolloutsStateChanged(RolloutsState.create(Collections.emptySet()));
    }
}
