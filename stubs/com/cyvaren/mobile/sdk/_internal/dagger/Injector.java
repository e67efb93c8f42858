/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.dagger;

import android.content.Context;

import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.mobile.sdk._internal.CoreComponent;
import com.cyvaren.mobile.sdk._internal.impl.CoreComponentImpl;

/** Holds the SDK's one component, made for the application on first use. */
public final class Injector {
    private static CoreComponent component;

    private Injector() {
    }

    public static synchronized CoreComponent getComponent(Context context) {
        if (component == null) {
            AppContextProvider.setContext(context);
            component = new CoreComponentImpl(AppContextProvider.getContext());
        }
        return component;
    }
}
