package com.tortavio;

import android.os.Looper;

import com.tortavio.backend.BackendServer;

import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per JVM on a free port of 127.0.0.1 and points the app's settings at it.
 */
public abstract class BackendTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        if (System.getProperty("tortavio.api.url") == null) {
            backend = BackendServer.start(0);
            System.setProperty("tortavio.api.url", backend.baseUrl());
            System.setProperty("tortavio.chat.host", "127.0.0.1");
            System.setProperty("tortavio.chat.port", String.valueOf(backend.chatPort()));
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
