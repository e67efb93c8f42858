/*
 * Exposes the module's SMS validation flag as a Boolean binding. The get method calls
 * provideSmsValidationEnabled, which reads isSmsValidationEnabled on the stored module.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation;

import dagger.internal.Factory;

public final class NonClientPhoneValidationModule_ProvidesSMSValidationEnabledFactory implements Factory<Boolean> {
  private final NonClientPhoneValidationModule module;

  public NonClientPhoneValidationModule_ProvidesSMSValidationEnabledFactory(
      NonClientPhoneValidationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed here, so this factory never yields null. The module is asked
    // again on every call.
    return provideSmsValidationEnabled(module);
  }

  public static NonClientPhoneValidationModule_ProvidesSMSValidationEnabledFactory create(
      NonClientPhoneValidationModule module) {
    return new NonClientPhoneValidationModule_ProvidesSMSValidationEnabledFactory(module);
  }

  public static boolean provideSmsValidationEnabled(NonClientPhoneValidationModule instance) {
    return instance.isSmsValidationEnabled();
  }
}
