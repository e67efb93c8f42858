/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

public class CameraHelper {
    private final Context get;
    public CameraHelper(Context get) {
        this.get = get;
    }
}
