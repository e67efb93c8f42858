/*
 * Exposes the module's provideReissueCardToggle as a Boolean binding, and get() boxes the
 * primitive.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_ReissueCardToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideReissueCardToggleKey(module);
  }

  /**
   * The module is consulted on every call, and no value is cached in this class.
   */
  public static boolean provideReissueCardToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideReissueCardToggle();
  }
}
