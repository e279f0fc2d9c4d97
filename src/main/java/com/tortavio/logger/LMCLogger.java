/*
 * Static, non-instantiable logging entry points that take a tag and a message; all three method
 * bodies are empty, so calls produce no output.
 */
package com.tortavio.logger;

public class LMCLogger {
    private static final String TAG = LMCLogger.class.getSimpleName();

    private LMCLogger() {
    }

    public static void i(String tag, String message) {
    }

    public static void e(String tag, String message) {
    }

    public static void d(String tag, String message) {
    }
}
