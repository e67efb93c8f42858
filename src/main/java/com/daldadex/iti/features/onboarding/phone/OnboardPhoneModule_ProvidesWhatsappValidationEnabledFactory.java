/*
 * Reads the WhatsApp-validation flag from OnboardPhoneModule.provideWhatsAppValidationEnabled each
 * time get is called, with no other dependencies.
 */
package com.daldadex.iti.features.onboarding.phone;

import dagger.internal.Factory;

public final class OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory implements Factory {
  private final OnboardPhoneModule module;

  public OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory(OnboardPhoneModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideWhatsappValidationEnabled();
  }

  /**
   * Autoboxes the primitive result, so callers always get a non-null Boolean and need no null
   * check; the module is asked again on every call.
   */
  public Boolean provideWhatsappValidationEnabled() {
    return proxyProvideWhatsappValidationEnabled(module);
  }

  public static OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory create(
      OnboardPhoneModule module) {
    return new OnboardPhoneModule_ProvidesWhatsappValidationEnabledFactory(module);
  }

  public static boolean proxyProvideWhatsappValidationEnabled(OnboardPhoneModule instance) {
    return instance.provideWhatsAppValidationEnabled();
  }
}
