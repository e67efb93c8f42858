/*
 * Exposes the module's WhatsApp validation flag as a Boolean binding. The get method calls
 * provideWhatsappValidationEnabled, which reads isWhatsAppValidationEnabled on the stored module.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation;

import dagger.internal.Factory;

public final class NonClientPhoneValidationModule_ProvidesWhatsappValidationEnabledFactory implements Factory<Boolean> {
  private final NonClientPhoneValidationModule module;

  public NonClientPhoneValidationModule_ProvidesWhatsappValidationEnabledFactory(
      NonClientPhoneValidationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boolean from the module is boxed on return, so this never yields null. The flag is read
    // again on every call, not cached in the factory.
    return provideWhatsappValidationEnabled(module);
  }

  public static NonClientPhoneValidationModule_ProvidesWhatsappValidationEnabledFactory create(
      NonClientPhoneValidationModule module) {
    return new NonClientPhoneValidationModule_ProvidesWhatsappValidationEnabledFactory(module);
  }

  public static boolean provideWhatsappValidationEnabled(NonClientPhoneValidationModule instance) {
    return instance.isWhatsAppValidationEnabled();
  }
}
