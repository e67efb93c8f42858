/*
 * Exposes the module's providePositiveRegistrationCardToggle flag as a Boolean binding, and get()
 * boxes the static helper's result.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_PositiveRegistrationCardToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return providePositiveRegistrationCardToggleKey(module);
  }

  /**
   * Each call reaches the module again, and this class keeps no stored value.
   */
  public static boolean providePositiveRegistrationCardToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.providePositiveRegistrationCardToggle();
  }
}
