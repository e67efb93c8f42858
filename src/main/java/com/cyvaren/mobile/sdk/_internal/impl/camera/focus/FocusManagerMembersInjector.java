/*
 * Static setters that FocusManagerFactory calls after building a FocusManager, each writing one
 * package-visible field directly: firstCamera, secondCamera, thirdCamera and engine. injectMembers
 * assigns nothing and only throws NullPointerException for a null instance.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.camera.CameraEngine;
import com.cyvaren.mobile.sdk._internal.camera.FocusController;

import dagger.MembersInjector;

public final class FocusManagerMembersInjector implements MembersInjector<FocusManager> {
  @Override
  public void injectMembers(FocusManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }

  /**
   * There is no null check here, so a null controller is stored as given.
   */
  public static void injectFirstCamera(FocusManager instance, FocusController firstCamera) {
    instance.firstCamera = firstCamera;
  }

  public static void injectSecondCamera(FocusManager instance, FocusController secondCamera) {
    instance.secondCamera = secondCamera;
  }

  public static void injectThirdCamera(FocusManager instance, FocusController thirdCamera) {
    instance.thirdCamera = thirdCamera;
  }

  public static void injectEngine(FocusManager instance, CameraEngine engine) {
    instance.engine = engine;
  }
}
