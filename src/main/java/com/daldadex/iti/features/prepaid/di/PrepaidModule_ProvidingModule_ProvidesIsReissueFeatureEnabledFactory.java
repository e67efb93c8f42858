/*
 * Exposes the module's providesIsReissueFeatureEnabled flag as a dependency-free Dagger binding.
 * Each get() asks the module afresh instead of caching the value.
 */
package com.daldadex.iti.features.prepaid.di;

import dagger.internal.Factory;

public final class PrepaidModule_ProvidingModule_ProvidesIsReissueFeatureEnabledFactory implements Factory {
  private PrepaidModule.ProvidingModule providingModule;

  public PrepaidModule_ProvidingModule_ProvidesIsReissueFeatureEnabledFactory(
      PrepaidModule.ProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  public static PrepaidModule_ProvidingModule_ProvidesIsReissueFeatureEnabledFactory create(
      PrepaidModule.ProvidingModule providingModule) {
    return new PrepaidModule_ProvidingModule_ProvidesIsReissueFeatureEnabledFactory(providingModule);
  }

  @Override
  public Object get() {
    return createIsReissueFeatureEnabled();
  }

  /**
   * Autoboxes the primitive flag into a Boolean so the raw Factory get() can return it as an
   * Object.
   */
  public Boolean createIsReissueFeatureEnabled() {
    return provideIsReissueFeatureEnabled(providingModule);
  }

  /**
   * The result is a primitive boolean, which cannot be null, so unlike the object-returning
   * factories there is no checkNotNull.
   */
  public static boolean provideIsReissueFeatureEnabled(PrepaidModule.ProvidingModule providingModule) {
    return providingModule.providesIsReissueFeatureEnabled();
  }
}
