/*
 * Supplies CameraController instances for dependency injection, each built from one value taken
 * from every one of five providers: camera, camera helper, bus, camera settings and focus
 * controller. get delegates to create, so each call builds a new controller, and createFactory is
 * a static wrapper around the constructor.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.ICamera;
import com.cyvaren.mobile.sdk._internal.camera.ICameraSettings;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FocusController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraControllerFactory implements Factory<CameraController> {
  private final Provider<ICamera> cameraProvider;

  /**
   * Provides the CameraHelper passed to the controller as its second argument.
   */
  private final Provider<CameraHelper> fProvider;

  private final Provider<IBus> busProvider;

  private final Provider<ICameraSettings> cameraSettingsProvider;

  private final Provider<FocusController> focusProvider;

  @Override
  public CameraController get() {
    return create();
  }

  public CameraControllerFactory(
      Provider<ICamera> cameraProvider,
      Provider<CameraHelper> fProvider,
      Provider<IBus> busProvider,
      Provider<ICameraSettings> cameraSettingsProvider,
      Provider<FocusController> focusProvider) {
    this.cameraProvider = cameraProvider;
    this.fProvider = fProvider;
    this.busProvider = busProvider;
    this.cameraSettingsProvider = cameraSettingsProvider;
    this.focusProvider = focusProvider;
  }

  public CameraController create() {
    // Each provider is read once per call, in the order the controller constructor takes its
    // parameters.
    return new CameraController(
        cameraProvider.get(),
        fProvider.get(),
        busProvider.get(),
        cameraSettingsProvider.get(),
        focusProvider.get());
  }

  public static CameraControllerFactory createFactory(
      Provider<ICamera> cameraProvider,
      Provider<CameraHelper> fProvider,
      Provider<IBus> busProvider,
      Provider<ICameraSettings> cameraSettingsProvider,
      Provider<FocusController> focusProvider) {
    return new CameraControllerFactory(
        cameraProvider, fProvider, busProvider, cameraSettingsProvider, focusProvider);
  }
}
