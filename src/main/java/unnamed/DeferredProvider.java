/*
 * Defers one of three factory calls until get runs, storing the target and argument untyped and
 * casting them by kind: ComponentRuntime.a with a Component, DefaultHeartBeatController.b with a
 * Context and a String, or FirebaseApp.b with a Context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class DeferredProvider implements Provider {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredProvider(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) target, (Component) argument);
            case 1:
                return DefaultHeartBeatController.b((Context) target, (String) argument);
            // Kind 2 and any unknown kind take this branch.
            default:
                return FirebaseApp.b((FirebaseApp) target, (Context) argument);
        }
    }
}
