/*
 * Turns the module's provideLimitFakedoorToggle result into the Boolean binding that this factory
 * supplies.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_FakedoorToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideFakedoorToggleKey(module);
  }

  /**
   * This delegates to provideLimitFakedoorToggle, a module method whose name differs from this
   * helper's.
   */
  public static boolean provideFakedoorToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideLimitFakedoorToggle();
  }
}
