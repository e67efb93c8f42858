/*
 * Exposes the module's provideOpenFinanceCardToggle as a Boolean binding, called afresh on each
 * get().
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_OpenFinanceCardToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideOpenFinanceCardToggleKey(module);
  }

  /**
   * Because the return type is primitive boolean, no null check is done, unlike the object
   * factories.
   */
  public static boolean provideOpenFinanceCardToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideOpenFinanceCardToggle();
  }
}
