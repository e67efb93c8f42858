/*
 * Exposes the module's biometry A/B test toggle as a Boolean binding, reading it from the module
 * on each get().
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class OnboardingModule_ProvidingModule_ProvidesBiometryABTestToggleFactory
    implements Factory<Boolean> {
  private OnboardingModule.ProvidingModule module;

  public OnboardingModule_ProvidingModule_ProvidesBiometryABTestToggleFactory(
      OnboardingModule.ProvidingModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesBiometryABTestToggle(module);
  }

  /**
   * Returns a primitive, so no null check is needed; get() boxes it.
   */
  public static boolean providesBiometryABTestToggle(OnboardingModule.ProvidingModule instance) {
    return instance.providesBiometryABTestToggle();
  }
}
