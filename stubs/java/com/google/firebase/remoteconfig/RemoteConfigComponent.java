// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config), used because that
// library is not served by the Maven registry. It holds the one FirebaseRemoteConfig instance.
package com.google.firebase.remoteconfig;

import android.app.AppGlobals;

import com.google.firebase.FirebaseApp;

import java.util.List;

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
            // The stand-in reads only the app's own defaults, so it needs the app, not a configured
            // Firebase project (the app ships no google-services values).
            List<FirebaseApp> apps = FirebaseApp.getApps(AppGlobals.getInitialApplication());
            defaultConfig = new FirebaseRemoteConfig(apps.isEmpty() ? AppGlobals.getInitialApplication()
                    : apps.get(0).getApplicationContext());
        }
        return defaultConfig;
    }
}
