// Stand-in for Firebase Remote Config's internal ConfigRealtimeHttpClient (firebase-config), used
// because that library is not served by the Maven registry. There is no realtime backend: the
// connection steps complete at once without a stream.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    public static Object a(ConfigRealtimeHttpClient client, Task first, Task task) {
        return Tasks.forResult(null);
    }

    public static Object b(ConfigRealtimeHttpClient client, Task first, Task second, Task task) {
        return Tasks.forResult(null);
    }
}
