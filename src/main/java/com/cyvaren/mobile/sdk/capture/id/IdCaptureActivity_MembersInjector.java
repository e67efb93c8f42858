/*
 * Sets IdCaptureActivity's package-private injected fields by direct assignment through the static
 * methods. injectMembers leaves the instance untouched, so the fields change only when those
 * static methods are called.
 */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk.control.CaptureController;

import dagger.MembersInjector;

public final class IdCaptureActivity_MembersInjector implements MembersInjector<IdCaptureActivity> {

    public static void injectCaptureController(IdCaptureActivity instance, CaptureController captureController) {
        instance.captureController = captureController;
    }

    public static void injectOverlayView(IdCaptureActivity instance, IOverlayView overlayView) {
        instance.overlayView = overlayView;
    }

    @Override
    public void injectMembers(IdCaptureActivity instance) {
        // members are set through the static inject methods
    }
}
