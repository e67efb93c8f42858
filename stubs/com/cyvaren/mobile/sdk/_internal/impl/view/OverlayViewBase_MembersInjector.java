/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentBaseOverlayView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.LicenseOverlayView;
import com.cyvaren.mobile.sdk._internal.view.CameraOverlayView;
import com.cyvaren.mobile.sdk._internal.view.GuidanceOverlay;
import com.cyvaren.mobile.sdk._internal.view.OverlayAnimation;
import com.cyvaren.mobile.sdk._internal.view.OverlayController;
import com.cyvaren.mobile.sdk._internal.view.OverlayFrame;
import com.cyvaren.mobile.sdk._internal.view.OverlaySettings;

public class OverlayViewBase_MembersInjector {
    public static void injectGuidanceOverlay(LicenseOverlayView instance, GuidanceOverlay get) {
        // FIXME body
        
    }
    public static void injectController(LicenseOverlayView instance, OverlayController get) {
        // FIXME body
        
    }
    public static void injectSettings(LicenseOverlayView instance, OverlaySettings get) {
        // FIXME body
        
    }
    public static void injectAnimation(LicenseOverlayView instance, OverlayAnimation get) {
        // FIXME body
        
    }
    public static void injectCameraView(LicenseOverlayView instance, CameraOverlayView get) {
        // FIXME body
        
    }
    public static void injectFrame(LicenseOverlayView instance, OverlayFrame get) {
        // FIXME body
        
    }
    public static void injectGuidanceOverlay(DocumentBaseOverlayView instance, GuidanceOverlay get) {
        // FIXME body
        
    }
    public static void injectController(DocumentBaseOverlayView instance, OverlayController get) {
        // FIXME body
        
    }
    public static void injectSettings(DocumentBaseOverlayView instance, OverlaySettings get) {
        // FIXME body
        
    }
    public static void injectAnimation(DocumentBaseOverlayView instance, OverlayAnimation get) {
        // FIXME body
        
    }
    public static void injectCameraView(DocumentBaseOverlayView instance, CameraOverlayView get) {
        // FIXME body
        
    }
    public static void injectFrame(DocumentBaseOverlayView instance, OverlayFrame get) {
        // FIXME body
        
    }
}
