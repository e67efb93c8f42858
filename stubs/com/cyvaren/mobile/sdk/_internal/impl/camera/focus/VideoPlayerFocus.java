/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.IBus;

import javax.inject.Inject;

/** Focus of the video played in place of the camera: the auto-focus on the video's frames. */
public class VideoPlayerFocus extends AutoFocusController {
    @Inject
    public VideoPlayerFocus(IBus bus) {
        super(bus);
    }
}
