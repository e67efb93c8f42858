/*
 * Supplies the Boolean binding for this key from the module's provideInstallmentToggle.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_InstallmentWithChatToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideInstallmentWithChatToggleKey(module);
  }

  /**
   * The module is queried again on every call, so a changed module result shows up on the next
   * get().
   */
  public static boolean provideInstallmentWithChatToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideInstallmentToggle();
  }
}
