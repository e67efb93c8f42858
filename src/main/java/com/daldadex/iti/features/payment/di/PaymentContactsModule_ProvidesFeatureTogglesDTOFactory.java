/*
 * Supplies the FeatureTogglesDTO from PaymentContactsModule.providesFeatureTogglesDTO, with no
 * other inputs, so the module is the only state. Each get() calls the module method again.
 * FeatureTogglesDTO is also one of the types the payment contacts view model factory takes.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.data.model.FeatureTogglesDTO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvidesFeatureTogglesDTOFactory implements Factory<FeatureTogglesDTO> {
  private final PaymentContactsModule module;

  public PaymentContactsModule_ProvidesFeatureTogglesDTOFactory(PaymentContactsModule module) {
    this.module = module;
  }

  @Override
  public FeatureTogglesDTO get() {
    return provideFeatureTogglesDTO(module);
  }

  public static PaymentContactsModule_ProvidesFeatureTogglesDTOFactory create(
      PaymentContactsModule module) {
    return new PaymentContactsModule_ProvidesFeatureTogglesDTOFactory(module);
  }

  public static FeatureTogglesDTO provideFeatureTogglesDTO(PaymentContactsModule module) {
    // A null DTO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesFeatureTogglesDTO());
  }
}
