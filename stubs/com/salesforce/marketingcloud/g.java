// Stand-in for Salesforce Marketing Cloud MobilePush SDK (com.salesforce.marketingcloud), which no registry here serves.
// The SDK's logger (its name in the SDK is g): b logs an error with its cause to logcat.
package com.salesforce.marketingcloud;

import android.util.Log;

public final class g {
    private g() {
    }

    public static void b(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
