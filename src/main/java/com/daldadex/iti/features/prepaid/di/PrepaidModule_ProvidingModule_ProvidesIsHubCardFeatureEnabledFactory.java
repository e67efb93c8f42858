/*
 * Exposes the module's providesIsHubCardFeatureEnabled flag as a Dagger binding with no
 * dependencies of its own. The module is consulted on every get(), so the value is never stored
 * here.
 */
package com.daldadex.iti.features.prepaid.di;

import dagger.internal.Factory;

public final class PrepaidModule_ProvidingModule_ProvidesIsHubCardFeatureEnabledFactory implements Factory {
  private PrepaidModule.ProvidingModule providingModule;

  public PrepaidModule_ProvidingModule_ProvidesIsHubCardFeatureEnabledFactory(
      PrepaidModule.ProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  public static PrepaidModule_ProvidingModule_ProvidesIsHubCardFeatureEnabledFactory create(
      PrepaidModule.ProvidingModule providingModule) {
    return new PrepaidModule_ProvidingModule_ProvidesIsHubCardFeatureEnabledFactory(providingModule);
  }

  @Override
  public Object get() {
    return createIsHubCardFeatureEnabled();
  }

  /**
   * Boxes the primitive returned by the static method into a Boolean, so get() can hand it back as
   * an Object.
   */
  public Boolean createIsHubCardFeatureEnabled() {
    return provideIsHubCardFeatureEnabled(providingModule);
  }

  /**
   * No null check is needed because the module returns a primitive boolean, which cannot be null.
   */
  public static boolean provideIsHubCardFeatureEnabled(PrepaidModule.ProvidingModule providingModule) {
    return providingModule.providesIsHubCardFeatureEnabled();
  }
}
