/*
 * Supplies a Boolean binding read from the module's providePhysicalCardBlockUnblockToggle.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_ProvidePhysicalBlockToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return providePhysicalBlockToggleKey(module);
  }

  /**
   * The primitive boolean is returned unchanged, and get() boxes it, so no null check is done
   * here.
   */
  public static boolean providePhysicalBlockToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.providePhysicalCardBlockUnblockToggle();
  }
}
