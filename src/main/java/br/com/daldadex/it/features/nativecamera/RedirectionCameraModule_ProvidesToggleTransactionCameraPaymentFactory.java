/*
 * Supplies the camera payment toggle as a Boolean binding by asking the module's
 * provideCameraPaymentToggle on each get. The static provideToggle returns the primitive, which
 * get boxes.
 */
package br.com.daldadex.it.features.nativecamera;

import dagger.internal.Factory;

public final class RedirectionCameraModule_ProvidesToggleTransactionCameraPaymentFactory implements Factory<Boolean> {
  private final RedirectionCameraModule module;

  public RedirectionCameraModule_ProvidesToggleTransactionCameraPaymentFactory(
      RedirectionCameraModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideToggle(module);
  }

  public static RedirectionCameraModule_ProvidesToggleTransactionCameraPaymentFactory create(
      RedirectionCameraModule module) {
    return new RedirectionCameraModule_ProvidesToggleTransactionCameraPaymentFactory(module);
  }

  public static boolean provideToggle(RedirectionCameraModule instance) {
    // Nothing is cached: every call re-reads the module, so each new request sees the module's
    // current answer.
    return instance.provideCameraPaymentToggle();
  }
}
