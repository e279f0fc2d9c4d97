package com.tortavio.start;

import com.tortavio.backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app in its host here, Robolectric: the backend stand-in first (unless tortavio.api.url points at one
 * already running), then AppLauncher, which opens the manifest's launcher activity and follows it.
 */
public class StartApp {

    public static void main(String[] args) {
        for (String setting : new String[]{"tortavio.api.url", "tortavio.chat.host", "tortavio.chat.port"}) {
            if ("".equals(System.getProperty(setting))) {
                System.clearProperty(setting);
            }
        }
        BackendServer backend = null;
        if (System.getProperty("tortavio.api.url") == null) {
            backend = BackendServer.start(0);
            System.setProperty("tortavio.api.url", backend.baseUrl());
            System.setProperty("tortavio.chat.host", "127.0.0.1");
            System.setProperty("tortavio.chat.port", String.valueOf(backend.chatPort()));
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        if (backend != null) {
            backend.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
