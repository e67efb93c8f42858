/*
 * Supplies a Boolean binding by reading provideEmailValidationEnabled from an OnboardModule; the
 * primitive result is autoboxed when get returns it.
 */
package br.com.daldadex.it.features.onboarding.registration;

import dagger.internal.Factory;

public final class OnboardModule_ProvidesEmailToggleFactory implements Factory<Boolean> {
  private  OnboardModule module;

  @Override
  public Boolean get() {
    return provideEmailToggle(module);
  }

  public static boolean provideEmailToggle(OnboardModule module) {
    return module.provideEmailValidationEnabled();
  }
}
