/*
 * Dagger factory that builds a new AutoTorchController on each get or create call from the bus and
 * luminance providers; that constructor leaves the threshold and interval at their defaults and
 * registers the controller on the bus.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk.luminance.LuminanceCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoTorchControllerFactory implements Factory<AutoTorchController> {
  private Provider<IBus> busProvider;

  private Provider<LuminanceCalculator> lumiProvider;

  public AutoTorchControllerFactory(
      Provider<IBus> busProvider, Provider<LuminanceCalculator> lumiProvider) {
    this.busProvider = busProvider;
    this.lumiProvider = lumiProvider;
  }

  @Override
  public AutoTorchController get() {
    return create();
  }

  public AutoTorchController create() {
    return new AutoTorchController(busProvider.get(), lumiProvider.get());
  }
}
