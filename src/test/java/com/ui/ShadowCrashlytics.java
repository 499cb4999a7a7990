package com.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test host stand-in for Crashlytics (robolectric.properties): the host has no Firebase project and
 * no Crashlytics build id, so the real one cannot start. Screens that report a handled error
 * (the billing screen on every failed price lookup) go on; the reports are dropped.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowCrashlytics {
    @Implementation
    public static FirebaseCrashlytics getInstance() {
        return ReflectionHelpers.callConstructor(FirebaseCrashlytics.class, ClassParameter.from(CrashlyticsCore.class, null));
    }

    @Implementation
    public void recordException(Throwable throwable) {
    }

    @Implementation
    public void log(String message) {
    }
}
