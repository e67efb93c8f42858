/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.res.AssetManager;

/** Holds the application's assets. */
public class AssetHolder {
    public AssetManager assetManager;
}
