/*
 * Supplies the module's biometry carousel toggle as a Boolean, asking the module afresh on each
 * get().
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class OnboardingModule_ProvidingModule_ProvidesBiometryCarouselToggleFactory
    implements Factory<Boolean> {
  private OnboardingModule.ProvidingModule module;

  /**
   * Sets module right after construction; get() needs that field set, so factories should be
   * obtained through this method.
   */
  public static OnboardingModule_ProvidingModule_ProvidesBiometryCarouselToggleFactory create(
      OnboardingModule.ProvidingModule module) {
    OnboardingModule_ProvidingModule_ProvidesBiometryCarouselToggleFactory factory =
        new OnboardingModule_ProvidingModule_ProvidesBiometryCarouselToggleFactory();
    factory.module = module;
    return factory;
  }

  @Override
  public Boolean get() {
    return providesBiometryCarouselToggle(module);
  }

  /**
   * The primitive return needs no null check.
   */
  public static boolean providesBiometryCarouselToggle(OnboardingModule.ProvidingModule instance) {
    return instance.providesBiometryCarouselToggle();
  }
}
