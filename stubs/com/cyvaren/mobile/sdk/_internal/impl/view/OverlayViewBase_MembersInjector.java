/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.CameraOverlayView;
import com.cyvaren.mobile.sdk._internal.view.GuidanceOverlay;
import com.cyvaren.mobile.sdk._internal.view.OverlayAnimation;
import com.cyvaren.mobile.sdk._internal.view.OverlayController;
import com.cyvaren.mobile.sdk._internal.view.OverlayFrame;
import com.cyvaren.mobile.sdk._internal.view.OverlaySettings;

/** Sets the overlay's injected layers. */
public final class OverlayViewBase_MembersInjector {
    public static void injectGuidanceOverlay(OverlayViewBase instance, GuidanceOverlay overlay) {
        instance._documentOverlayFrameView = overlay;
    }

    public static void injectController(OverlayViewBase instance, OverlayController controller) {
        instance._controller = controller;
    }

    public static void injectSettings(OverlayViewBase instance, OverlaySettings settings) {
        instance._settings = settings;
    }

    public static void injectAnimation(OverlayViewBase instance, OverlayAnimation animation) {
        instance._circleAnimationView = animation;
    }

    public static void injectCameraView(OverlayViewBase instance, CameraOverlayView view) {
        instance._debugView = view;
    }

    public static void injectFrame(OverlayViewBase instance, OverlayFrame frame) {
        instance._capturedImageView = frame;
    }
}
