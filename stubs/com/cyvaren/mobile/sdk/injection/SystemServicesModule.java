/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

public class SystemServicesModule {
    public WindowManager provideWindowManager(Context get) {
        // FIXME body
        return null;
    }
    public AssetManager provideAssetManager(Context get) {
        // FIXME body
        return null;
    }
    public SensorManager provideSensorManager(Context get) {
        // FIXME body
        return null;
    }
    public ConnectivityManager provideConnectivityManager(Context get) {
        // FIXME body
        return null;
    }
}
