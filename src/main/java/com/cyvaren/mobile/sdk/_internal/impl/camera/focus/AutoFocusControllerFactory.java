/*
 * Dagger factory that builds a new AutoFocusController on each get call. The bus provider is
 * queried twice: once for the constructor and again for the member injector, whose value replaces
 * the one the constructor stored.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoFocusControllerFactory implements Factory<AutoFocusController> {
  private final Provider<IBus> busProvider;

  public AutoFocusControllerFactory(Provider<IBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public AutoFocusController get() {
    return newAutoFocusController();
  }

  public static AutoFocusControllerFactory create(Provider<IBus> busProvider) {
    return new AutoFocusControllerFactory(busProvider);
  }

  public AutoFocusController newAutoFocusController() {
    AutoFocusController instance = new AutoFocusController(busProvider.get());
    AutoFocusControllerMembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }
}
