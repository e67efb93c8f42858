/*
 * Writes the package-private @Inject fields of CaptureOverlayView through static methods, which
 * the factory calls one by one after construction. injectMembers itself sets nothing, so those
 * fields get values only through the static methods.
 */
package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.capture.AccessibilityHelper;
import com.cyvaren.mobile.sdk._internal.view.FrameRectListener;
import com.cyvaren.mobile.sdk._internal.view.OrientationHelper;

import dagger.MembersInjector;

public final class CaptureOverlayViewMembersInjector implements MembersInjector<CaptureOverlayView> {

    public static void injectAccessibility(CaptureOverlayView instance, AccessibilityHelper accessibilityHelper) {
        instance.accessibility = accessibilityHelper;
    }

    public static void injectFrameListener(CaptureOverlayView instance, FrameRectListener frameRectListener) {
        instance.frameListener = frameRectListener;
    }

    public static void injectOrientationHelper(CaptureOverlayView instance, OrientationHelper orientationHelper) {
        instance.orientationHelper = orientationHelper;
    }

    @Override
    public void injectMembers(CaptureOverlayView instance) {
        // members are set through the static inject methods
    }
}
