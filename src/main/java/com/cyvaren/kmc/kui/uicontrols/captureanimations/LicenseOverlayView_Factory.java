/*
 * Builds a LicenseOverlayView for Dagger. get() constructs it from the context, then injects six
 * overlay collaborators through the OverlayViewBase members injector. newInstance only runs the
 * constructor.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.impl.view.OverlayViewBase_MembersInjector;
import com.cyvaren.mobile.sdk._internal.view.CameraOverlayView;
import com.cyvaren.mobile.sdk._internal.view.GuidanceOverlay;
import com.cyvaren.mobile.sdk._internal.view.OverlayAnimation;
import com.cyvaren.mobile.sdk._internal.view.OverlayController;
import com.cyvaren.mobile.sdk._internal.view.OverlayFrame;
import com.cyvaren.mobile.sdk._internal.view.OverlaySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseOverlayView_Factory implements Factory<LicenseOverlayView> {
  private Provider<Context> contextProvider;

  private Provider<GuidanceOverlay> settingsProvider;

  private Provider<OverlayAnimation> controllerProvider;

  private Provider<OverlayController> animationProvider;

  private Provider<CameraOverlayView> frameProvider;

  private Provider<OverlayFrame> guideProvider;

  private Provider<OverlaySettings> debugViewProvider;

  @Override
  public LicenseOverlayView get() {
    LicenseOverlayView instance = new LicenseOverlayView(contextProvider.get());
    // Each setter takes the provider whose type matches it: settingsProvider feeds the guidance
    // overlay, animationProvider the controller, debugViewProvider the settings,
    // controllerProvider the animation, frameProvider the camera view and guideProvider the frame.
    OverlayViewBase_MembersInjector.injectGuidanceOverlay(instance, settingsProvider.get());
    OverlayViewBase_MembersInjector.injectController(instance, animationProvider.get());
    OverlayViewBase_MembersInjector.injectSettings(instance, debugViewProvider.get());
    OverlayViewBase_MembersInjector.injectAnimation(instance, controllerProvider.get());
    OverlayViewBase_MembersInjector.injectCameraView(instance, frameProvider.get());
    OverlayViewBase_MembersInjector.injectFrame(instance, guideProvider.get());
    return instance;
  }

  /**
   * Does not inject the six collaborators that get() supplies.
   */
  public static LicenseOverlayView newInstance(Context ctx) {
    return new LicenseOverlayView(ctx);
  }
}
