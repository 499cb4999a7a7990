package com.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/server) once per test JVM, on the address that the native
 * server_config stand-in hands the app (SERVER_CONFIG_SERVICE, default http://127.0.0.1:8088).
 */
public final class TestBackend {
    private static boolean started;

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        String service = System.getenv().getOrDefault("SERVER_CONFIG_SERVICE", "http://127.0.0.1:8088");
        try {
            new BackendServer(Paths.get("stubs/server/data")).start(URI.create(service).getPort());
        } catch (BindException e) {
            // another sandbox of this JVM started it already
        }
        started = true;
    }

    /** Runs the main looper, where network replies arrive, until the condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in 20 s", condition.getAsBoolean());
    }
}
