/*
 * Wraps BiometryModule's carousel flag as a Boolean Dagger binding. Each get() runs through
 * provideBiometryCarouselToggle and the static proxy to the module, so a module value that changes
 * between calls is seen by later requests.
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class BiometryModule_ProvidesBiometryCarouselToggleFactory implements Factory<Boolean> {
  private final BiometryModule module;

  @Override
  public Boolean get() {
    return provideBiometryCarouselToggle();
  }

  public BiometryModule_ProvidesBiometryCarouselToggleFactory(BiometryModule module) {
    this.module = module;
  }

  public Boolean provideBiometryCarouselToggle() {
    return proxyProvidesBiometryCarouselToggle(module);
  }

  public static BiometryModule_ProvidesBiometryCarouselToggleFactory create(
      BiometryModule module) {
    return new BiometryModule_ProvidesBiometryCarouselToggleFactory(module);
  }

  /**
   * Returns a primitive, so there is nothing to null-check. Boxing to Boolean happens in
   * provideBiometryCarouselToggle.
   */
  public static boolean proxyProvidesBiometryCarouselToggle(BiometryModule instance) {
    return instance.providesBiometryCarouselToggle();
  }
}
