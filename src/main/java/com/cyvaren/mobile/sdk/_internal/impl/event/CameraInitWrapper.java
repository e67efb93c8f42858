/*
 * Passes each CameraInitializationEvent posted on the bus, unchanged, to a camera-initialization
 * listener, so the listener sees the original event source rather than this wrapper. Listener
 * exceptions are routed to handleException.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.CameraInitializationEvent;
import com.cyvaren.kmc.kui.uicontrols.CameraInitializationListener;
import com.squareup.otto.Subscribe;

public final class CameraInitWrapper extends ListenerWrapper<CameraInitializationListener> {
    public CameraInitWrapper(CameraInitializationListener listener) {
        super(listener, CameraInitializationListener.class);
    }

    @Subscribe
    public void onCameraInitEvent(CameraInitializationEvent event) {
        try {
            listener.onCameraInitialized(event);
        } catch (Exception e) {
            handleException(e);
        }
    }

}
