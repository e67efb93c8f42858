/*
 * Backs this key with the module's provideWayoutToggle, returned as a Boolean binding.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_WayoutFlowToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideWayoutFlowToggleKey(module);
  }

  /**
   * This delegates to provideWayoutToggle, whose name differs from this helper's, and no null
   * check is needed for a primitive.
   */
  public static boolean provideWayoutFlowToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideWayoutToggle();
  }
}
