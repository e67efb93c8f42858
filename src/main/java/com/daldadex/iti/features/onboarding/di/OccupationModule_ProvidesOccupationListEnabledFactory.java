/*
 * Exposes the result of OccupationModule.isOccupationListEnabled() as a Boolean binding, with no
 * other dependencies.
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class OccupationModule_ProvidesOccupationListEnabledFactory implements Factory<Boolean> {
  private final OccupationModule occupationModule;

  public OccupationModule_ProvidesOccupationListEnabledFactory(
      OccupationModule occupationModule) {
    this.occupationModule = occupationModule;
  }

  @Override
  public Boolean get() {
    // Autoboxes the module's primitive result to satisfy Factory<Boolean>, and reads it afresh on
    // every call.
    return provideOccupationListEnabled(occupationModule);
  }

  public static OccupationModule_ProvidesOccupationListEnabledFactory create(
      OccupationModule occupationModule) {
    return new OccupationModule_ProvidesOccupationListEnabledFactory(occupationModule);
  }

  /**
   * Returns a primitive, so it needs no null check, unlike the object-returning factories.
   */
  public static boolean provideOccupationListEnabled(OccupationModule instance) {
    return instance.isOccupationListEnabled();
  }
}
