/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;

public class VideoCamera {
    private final IBus get;
    private final IVideoResourceProvider get2;
    public VideoCamera(IBus get, IVideoResourceProvider get2) {
        this.get = get;
        this.get2 = get2;
    }
}
