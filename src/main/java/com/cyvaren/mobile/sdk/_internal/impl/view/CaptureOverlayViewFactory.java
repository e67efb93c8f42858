/*
 * Builds a CaptureOverlayView by calling its constructor with the Context and presenter from their
 * providers, then sets the three @Inject fields through CaptureOverlayViewMembersInjector's static
 * methods. Each get call pulls fresh values from every provider. The static create method only
 * runs the constructor and injects no fields.
 */
package com.cyvaren.mobile.sdk._internal.impl.view;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.capture.AccessibilityHelper;
import com.cyvaren.mobile.sdk._internal.view.FrameRectListener;
import com.cyvaren.mobile.sdk._internal.view.OrientationHelper;
import com.cyvaren.mobile.sdk._internal.view.OverlayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureOverlayViewFactory implements Factory<CaptureOverlayView> {
  private Provider<Context> contextProvider;
  private Provider<OverlayPresenter> presenterProvider;
  private Provider<AccessibilityHelper> accessibilityProvider;
  private Provider<FrameRectListener> frameListenerProvider;
  private Provider<OrientationHelper> orientationHelperProvider;

  public CaptureOverlayViewFactory(
          Provider<Context> contextProvider,
          Provider<OverlayPresenter> presenterProvider,
          Provider<AccessibilityHelper> accessibilityProvider,
          Provider<FrameRectListener> frameListenerProvider,
          Provider<OrientationHelper> orientationHelperProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.accessibilityProvider = accessibilityProvider;
    this.frameListenerProvider = frameListenerProvider;
    this.orientationHelperProvider = orientationHelperProvider;
  }

  @Override
  public CaptureOverlayView get() {
    return newInstance();
  }

  /**
   * Fields are injected right after construction, before any layout can call onLayout or
   * computeFrame, which use them.
   */
  public CaptureOverlayView newInstance() {

    CaptureOverlayView instance = new CaptureOverlayView(contextProvider.get(), presenterProvider.get());
    CaptureOverlayViewMembersInjector.injectAccessibility(instance, accessibilityProvider.get());
    CaptureOverlayViewMembersInjector.injectFrameListener(instance, frameListenerProvider.get());
    CaptureOverlayViewMembersInjector.injectOrientationHelper(instance, orientationHelperProvider.get());
    return instance;
  }

  /**
   * The view returned here has no accessibility helper, frame listener or orientation helper set.
   */
  public static CaptureOverlayView create(
          Context context, OverlayPresenter presenter) {
    return new CaptureOverlayView(context, presenter);
  }
}
