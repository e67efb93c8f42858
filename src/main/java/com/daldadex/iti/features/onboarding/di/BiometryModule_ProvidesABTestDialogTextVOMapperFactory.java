/*
 * Supplies an ABTestDialogTextVOMapper to Dagger by asking the BiometryModule it holds. get() goes
 * through provideABTestDialogTextVOMapper to the static proxy, which calls the module method and
 * rejects a null result.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.features.onboarding.biometry.ABTestDialogTextVOMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometryModule_ProvidesABTestDialogTextVOMapperFactory implements Factory<ABTestDialogTextVOMapper> {
  /**
   * The module is fixed at construction. Every get() calls the module method again, so reusing a
   * single mapper is left to the module.
   */
  private final BiometryModule module;

  @Override
  public ABTestDialogTextVOMapper get() {
    return provideABTestDialogTextVOMapper();
  }

  public BiometryModule_ProvidesABTestDialogTextVOMapperFactory(BiometryModule module) {
    this.module = module;
  }

  public ABTestDialogTextVOMapper provideABTestDialogTextVOMapper() {
    return proxyProvidesABTestDialogTextVOMapper(module);
  }

  public static BiometryModule_ProvidesABTestDialogTextVOMapperFactory create(
      BiometryModule module) {
    return new BiometryModule_ProvidesABTestDialogTextVOMapperFactory(module);
  }

  public static ABTestDialogTextVOMapper proxyProvidesABTestDialogTextVOMapper(
      BiometryModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesABTestDialogTextVOMapper());
  }
}
