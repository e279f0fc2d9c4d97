package com.tortavio.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logging through android.util.Log, tagged with the simple name of the calling class.
 */
public class LoggerUtil {

    private LoggerUtil() {
    }

    public static void error(Class<?> clazz, String message) {
        Log.e(clazz.getSimpleName(), String.valueOf(message));
    }

    public static void debug(Class<?> clazz, String message) {
        Log.d(clazz.getSimpleName(), String.valueOf(message));
    }

    /**
     * The throwable's stack trace as text, as printStackTrace would write it.
     */
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
