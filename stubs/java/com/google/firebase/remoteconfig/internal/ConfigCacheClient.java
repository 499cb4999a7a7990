// Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config), used because
// that library is not served by the Maven registry. It writes through to its storage client.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    public final ConfigStorageClient storageClient = new ConfigStorageClient();

    /** The put step: stores the container. */
    public static Void b(ConfigCacheClient cacheClient, ConfigContainer container) {
        return cacheClient.storageClient.write(container);
    }
}
