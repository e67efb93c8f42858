/*
 * Supplies the module's provideHomeBannerToggle value as a Boolean binding.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_HomeBannerToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideHomeBannerToggleKey(module);
  }

  /**
   * get() boxes this primitive result, so callers of get() receive Boolean.TRUE or Boolean.FALSE.
   */
  public static boolean provideHomeBannerToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideHomeBannerToggle();
  }
}
