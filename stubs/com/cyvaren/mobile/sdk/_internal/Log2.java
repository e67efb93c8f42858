/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal;

import android.util.Log;

/** The SDK's log, written to the Android log under the caller's tag. */
public final class Log2 {
    private static final String TAG = "CyvarenSdk";

    private Log2() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** A line with a JSON payload. */
    public static void logJv(String tag, String message, String payload) {
        Log.i(tag, message + " " + payload);
    }
}
