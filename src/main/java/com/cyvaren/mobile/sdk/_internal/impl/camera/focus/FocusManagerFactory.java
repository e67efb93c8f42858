/*
 * Dagger factory that builds a FocusManager in two steps. The constructor receives the bus and the
 * focus callbacks, and then the static setters of FocusManagerMembersInjector fill the three
 * FocusController slots and the engine. Each get call creates a new instance and queries every
 * provider exactly once for it.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.CameraEngine;
import com.cyvaren.mobile.sdk._internal.camera.FocusController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FocusManagerFactory implements Factory<FocusManager> {
  private final Provider<IBus> busProvider;

  private final Provider<FocusCallbacks> callbackProvider;

  /**
   * The three FocusController providers share a type and are told apart only by position. The
   * first, second and third of them feed firstCamera, secondCamera and thirdCamera, so swapping
   * the constructor arguments swaps the slots.
   */
  private final Provider<FocusController> firstCameraProvider;

  private final Provider<FocusController> secondCameraProvider;

  private final Provider<FocusController> thirdCameraProvider;

  private final Provider<CameraEngine> engineProvider;

  public FocusManagerFactory(Provider<IBus> busProvider,
      Provider<FocusCallbacks> callbackProvider, Provider<FocusController> firstCameraProvider,
      Provider<FocusController> secondCameraProvider,
      Provider<FocusController> thirdCameraProvider, Provider<CameraEngine> engineProvider) {
    this.busProvider = busProvider;
    this.callbackProvider = callbackProvider;
    this.firstCameraProvider = firstCameraProvider;
    this.secondCameraProvider = secondCameraProvider;
    this.thirdCameraProvider = thirdCameraProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public FocusManager get() {
    FocusManager instance = newFocusManager();
    return instance;
  }

  public static FocusManagerFactory create(Provider<IBus> busProvider,
      Provider<FocusCallbacks> callbackProvider, Provider<FocusController> firstCameraProvider,
      Provider<FocusController> secondCameraProvider,
      Provider<FocusController> thirdCameraProvider, Provider<CameraEngine> engineProvider) {
    return new FocusManagerFactory(busProvider,callbackProvider,firstCameraProvider,secondCameraProvider,thirdCameraProvider,engineProvider);
  }

  public FocusManager newFocusManager() {
    // The field setters run only after construction, so the FocusManager constructor cannot rely
    // on the cameras or the engine being set.
    FocusManager result = new FocusManager(busProvider.get(),callbackProvider.get());
    FocusManagerMembersInjector.injectFirstCamera(result, firstCameraProvider.get());
    FocusManagerMembersInjector.injectSecondCamera(result, secondCameraProvider.get());
    FocusManagerMembersInjector.injectThirdCamera(result, thirdCameraProvider.get());
    FocusManagerMembersInjector.injectEngine(result, engineProvider.get());
    return result;
  }
}
