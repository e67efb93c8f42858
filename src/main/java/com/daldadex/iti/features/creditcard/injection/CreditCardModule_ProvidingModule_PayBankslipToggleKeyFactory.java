/*
 * Supplies a Boolean binding whose value comes from the module's providePaymentBankslipToggle.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_PayBankslipToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return providePayBankslipToggleKey(module);
  }

  /**
   * This delegates to providePaymentBankslipToggle, whose name differs from this helper's, and
   * returns its primitive result unchanged.
   */
  public static boolean providePayBankslipToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.providePaymentBankslipToggle();
  }
}
