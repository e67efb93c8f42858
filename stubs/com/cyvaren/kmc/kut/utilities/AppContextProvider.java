/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities;

import android.content.Context;

/** The application context, recorded when the SDK is first used. */
public class AppContextProvider {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextProvider.context = context.getApplicationContext();
    }
}
