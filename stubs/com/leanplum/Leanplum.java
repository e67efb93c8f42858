// Stand-in for the Leanplum Android SDK (com.leanplum:leanplum-core), which is not among the build's libraries
// (versions.md). Only what the app's initLeanPlum calls: the app context, the production app id and key, start.
package com.leanplum;

import android.content.Context;

public final class Leanplum {
    private static Context context;
    private static String appId;
    private static String accessKey;
    private static boolean started;

    private Leanplum() {
    }

    public static void setApplicationContext(Context applicationContext) {
        context = applicationContext;
    }

    public static void setAppIdForProductionMode(String id, String key) {
        appId = id;
        accessKey = key;
    }

    public static void start(Context startContext) {
        started = true;
    }

    public static boolean hasStarted() {
        return started;
    }
}
