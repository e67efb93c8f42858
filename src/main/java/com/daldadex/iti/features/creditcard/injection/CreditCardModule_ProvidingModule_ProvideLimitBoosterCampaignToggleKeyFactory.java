/*
 * Backs this toggle key with the module's provideCreditBannerCampaignToggle and returns it as a
 * Boolean binding.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_ProvideLimitBoosterCampaignToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideLimitBoosterCampaignToggleKey(module);
  }

  /**
   * The module method it calls, provideCreditBannerCampaignToggle, has a different name from this
   * helper.
   */
  public static boolean provideLimitBoosterCampaignToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideCreditBannerCampaignToggle();
  }
}
