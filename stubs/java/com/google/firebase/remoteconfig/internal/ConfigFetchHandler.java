// Stand-in for Firebase Remote Config's internal ConfigFetchHandler (firebase-config), used because
// that library is not served by the Maven registry. There is no backend: every fetch completes at
// once reporting no updates. The one-letter statics are the fetch continuation steps that the app's
// merged callback classes call by name.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public Task<FetchResponse> fetch() {
        return Tasks.forResult(FetchResponse.forBackendHasNoUpdates(new Date()));
    }

    /** After the fetched container is stored, the fetch resolves to its response. */
    public static Task b(FetchResponse response, ConfigContainer stored) {
        return Tasks.forResult(response);
    }

    /** Fetch step run at the given time. */
    public static Object c(ConfigFetchHandler handler, Date time, Task task) {
        return Tasks.forResult(FetchResponse.forBackendHasNoUpdates(time));
    }

    /** Fetch step with custom headers: the headers change nothing without a backend. */
    public static Object d(ConfigFetchHandler handler, Map headers, Task task) {
        return handler.fetch();
    }

    /** Fetch step with a minimum interval and request counters. */
    public static Object e(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, Map counters, Task task) {
        return handler.fetch();
    }

    public static class FetchResponse {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int BACKEND_HAS_NO_UPDATES = 1;

        public final Date fetchTime;
        public final int status;
        public final ConfigContainer fetchedConfigs;

        public FetchResponse(Date fetchTime, int status, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }

        public static FetchResponse forBackendHasNoUpdates(Date fetchTime) {
            return new FetchResponse(fetchTime, BACKEND_HAS_NO_UPDATES, null);
        }
    }
}
