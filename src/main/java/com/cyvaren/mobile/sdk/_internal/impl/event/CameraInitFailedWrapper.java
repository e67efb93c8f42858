/*
 * Subscribes to ExceptionEvent on the bus and hands its exception to a
 * camera-initialization-failed listener. The exception is wrapped in a new event whose source is
 * this wrapper.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.CameraInitializationFailedEvent;
import com.cyvaren.kmc.kui.uicontrols.CameraInitializationFailedListener;
import com.squareup.otto.Subscribe;

public final class CameraInitFailedWrapper extends ListenerWrapper<CameraInitializationFailedListener> {
    public CameraInitFailedWrapper(CameraInitializationFailedListener listener) {
        super(listener, CameraInitializationFailedListener.class);
    }

    @Subscribe
    public void onCameraInitFailed(ExceptionEvent exceptionEvent) {
        try {
            listener.onCameraInitializationFailed(new CameraInitializationFailedEvent(this, exceptionEvent.getException()));
        } catch (Exception e) {
            handleException(e);
        }
    }

}
