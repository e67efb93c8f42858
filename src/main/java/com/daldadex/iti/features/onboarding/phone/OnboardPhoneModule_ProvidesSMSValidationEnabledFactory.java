/*
 * Reads the SMS-validation flag from OnboardPhoneModule.provideSmsValidationEnabled on every get
 * call, with no provider dependencies and no caching.
 */
package com.daldadex.iti.features.onboarding.phone;

import dagger.internal.Factory;

public final class OnboardPhoneModule_ProvidesSMSValidationEnabledFactory implements Factory {
  private final OnboardPhoneModule module;

  public OnboardPhoneModule_ProvidesSMSValidationEnabledFactory(OnboardPhoneModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideSMSValidationEnabled();
  }

  /**
   * The primitive boolean from the static method is autoboxed to Boolean here, so the value can
   * never be null and needs no null check, unlike the use-case factories.
   */
  public Boolean provideSMSValidationEnabled() {
    return proxyProvideSMSValidationEnabled(module);
  }

  public static OnboardPhoneModule_ProvidesSMSValidationEnabledFactory create(
      OnboardPhoneModule module) {
    return new OnboardPhoneModule_ProvidesSMSValidationEnabledFactory(module);
  }

  public static boolean proxyProvideSMSValidationEnabled(OnboardPhoneModule instance) {
    return instance.provideSmsValidationEnabled();
  }
}
