/*
 * Provides BiometryModule's way-out flag as a Boolean binding, calling the module once per get()
 * with no caching.
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class BiometryModule_ProvidesWayOutFeatureToggleFactory implements Factory<Boolean> {
  private final BiometryModule module;

  @Override
  public Boolean get() {
    return provideWayOutFeatureToggle();
  }

  public BiometryModule_ProvidesWayOutFeatureToggleFactory(BiometryModule module) {
    this.module = module;
  }

  public Boolean provideWayOutFeatureToggle() {
    return proxyProvidesWayOutFeatureToggle(module);
  }

  public static BiometryModule_ProvidesWayOutFeatureToggleFactory create(BiometryModule module) {
    return new BiometryModule_ProvidesWayOutFeatureToggleFactory(module);
  }

  /**
   * Static, so a caller holding only the module can read the flag without building a factory. It
   * returns the unboxed primitive.
   */
  public static boolean proxyProvidesWayOutFeatureToggle(BiometryModule instance) {
    return instance.providesWayOutFeatureToggle();
  }
}
