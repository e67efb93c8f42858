/*
 * Builds a DocumentBaseOverlayView for Dagger. get() creates the view from the context, then
 * pushes six collaborators into it through the OverlayViewBase members injector. newInstance only
 * runs the constructor and leaves those members to be injected separately.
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

public final class DocumentBaseOverlayView_Factory implements Factory<DocumentBaseOverlayView> {
  private Provider<Context> contextProvider;

  private Provider<GuidanceOverlay> debugViewProvider;

  private Provider<OverlayController> controllerProvider;

  private Provider<OverlaySettings> settingsProvider;

  private Provider<OverlayAnimation> animationProvider;

  private Provider<CameraOverlayView> cameraViewProvider;

  private Provider<OverlayFrame> frameProvider;

  @Override
  public DocumentBaseOverlayView get() {
    DocumentBaseOverlayView instance = new DocumentBaseOverlayView(contextProvider.get());
    // The guidance overlay is supplied by debugViewProvider.
    OverlayViewBase_MembersInjector.injectGuidanceOverlay(instance, debugViewProvider.get());
    OverlayViewBase_MembersInjector.injectController(instance, controllerProvider.get());
    OverlayViewBase_MembersInjector.injectSettings(instance, settingsProvider.get());
    OverlayViewBase_MembersInjector.injectAnimation(instance, animationProvider.get());
    OverlayViewBase_MembersInjector.injectCameraView(instance, cameraViewProvider.get());
    OverlayViewBase_MembersInjector.injectFrame(instance, frameProvider.get());
    return instance;
  }

  /**
   * Does not inject the six collaborators that get() supplies.
   */
  public static DocumentBaseOverlayView newInstance(Context ctx) {
    return new DocumentBaseOverlayView(ctx);
  }
}
