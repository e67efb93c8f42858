/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;
import com.cyvaren.mobile.sdk.extract.id.IProjectProvider;

public class OnDeviceHelper {
    private IProjectProvider projectProvider;
    public IProjectProvider getProjectProvider() {
        return projectProvider;
    }
    private final Context context;
    public OnDeviceHelper(Context context) {
        this.context = context;
    }
}
