/*
 * Field injector for AutoFocusController. injectBus writes the package-visible _bus field
 * directly, while injectMembers only rejects a null instance and assigns nothing.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.IBus;

import dagger.MembersInjector;

public final class AutoFocusControllerMembersInjector implements MembersInjector<AutoFocusController> {
  @Override
  public void injectMembers(AutoFocusController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }

  public static void injectBus(AutoFocusController instance, IBus bus) {
    instance._bus = bus;
  }
}
