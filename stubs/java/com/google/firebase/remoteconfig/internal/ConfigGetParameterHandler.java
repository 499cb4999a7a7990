// Stand-in for Firebase Remote Config's internal ConfigGetParameterHandler (firebase-config), used
// because that library is not served by the Maven registry.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    /** Tells a listener which key was read from which container. */
    public static void a(BiConsumer listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
