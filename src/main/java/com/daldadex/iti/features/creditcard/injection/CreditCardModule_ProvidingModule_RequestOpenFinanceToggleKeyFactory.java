/*
 * Supplies a Boolean binding read from the module's provideRequestOpenFinanceToggle.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_RequestOpenFinanceToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideRequestOpenFinanceToggleKey(module);
  }

  /**
   * This returns a primitive boolean, so it skips the null check that the object-returning
   * factories here apply.
   */
  public static boolean provideRequestOpenFinanceToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideRequestOpenFinanceToggle();
  }
}
