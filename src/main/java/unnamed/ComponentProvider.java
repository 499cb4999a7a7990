/*
 * Firebase Provider whose get result depends on kind: 0 yields an empty set, 1 to 4 return results
 * of ExecutorsRegistrar static calls, and 5 and 6 return results of FirebaseMessaging static
 * calls. Any other value, negatives included, returns RemoteConfigComponent.a(). Each get makes
 * its call anew, and nothing is cached here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;

public final class ComponentProvider implements Provider {
    public final int kind;

    public ComponentProvider(int i) {
        this.kind = i;

    }

    @Override
    public Object get() {

        switch (kind) {

            case 0 -> {
                return Collections.emptySet();

            }

            case 1 -> {
                return ExecutorsRegistrar.f();

            }

            case 2 -> {
                return ExecutorsRegistrar.c();

            }

            case 3 -> {
                return ExecutorsRegistrar.h();

            }

            case 4 -> {
                return ExecutorsRegistrar.b();

            }

            case 5 -> {
                return FirebaseMessaging.k();

            }

            case 6 -> {
                return FirebaseMessaging.h();

            }

            default -> {
                return RemoteConfigComponent.a();

            }

        }

    }

}
