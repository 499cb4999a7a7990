// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config), used because that
// library is not served by the Maven registry. It holds the one FirebaseRemoteConfig instance.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

public class RemoteConfigComponent {
    public static RemoteConfigComponent instance;
    public FirebaseRemoteConfig defaultConfig;

    /** The component for the default Firebase app. */
    public static synchronized RemoteConfigComponent a() {
        if (instance == null) instance = new RemoteConfigComponent();
        return instance;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return defaultConfig;
    }
}
