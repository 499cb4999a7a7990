// Stand-in for Firebase Remote Config's internal ConfigStorageClient (firebase-config), used because
// that library is not served by the Maven registry. It keeps the container in memory.
package com.google.firebase.remoteconfig.internal;

public class ConfigStorageClient {
    public ConfigContainer container;

    public synchronized ConfigContainer read() {
        return container;
    }

    public synchronized Void write(ConfigContainer container) {
        this.container = container;
        return null;
    }
}
