/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities;

import com.cyvaren.mobile.sdk._internal.IBus;

public class AppContextProvider {
    private static IBus context;
    public static IBus getContext() {
        return context;
    }
}
