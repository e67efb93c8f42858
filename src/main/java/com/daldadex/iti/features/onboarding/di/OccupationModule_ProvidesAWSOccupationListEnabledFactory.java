/*
 * Exposes the result of OccupationModule.isAwsOccupationListEnabled() as a Boolean binding, with
 * no other dependencies.
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class OccupationModule_ProvidesAWSOccupationListEnabledFactory implements Factory<Boolean> {
  private final OccupationModule occupationModule;

  public OccupationModule_ProvidesAWSOccupationListEnabledFactory(
      OccupationModule occupationModule) {
    this.occupationModule = occupationModule;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to fit Factory<Boolean>. The module is queried on every
    // call, so the flag is never cached here.
    return provideAwsOccupationListEnabled(occupationModule);
  }

  public static OccupationModule_ProvidesAWSOccupationListEnabledFactory create(
      OccupationModule occupationModule) {
    return new OccupationModule_ProvidesAWSOccupationListEnabledFactory(occupationModule);
  }

  /**
   * No null check is needed because a primitive boolean cannot be null.
   */
  public static boolean provideAwsOccupationListEnabled(OccupationModule instance) {
    return instance.isAwsOccupationListEnabled();
  }
}
