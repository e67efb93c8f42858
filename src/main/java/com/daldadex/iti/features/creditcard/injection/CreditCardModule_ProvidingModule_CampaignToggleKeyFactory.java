/*
 * Publishes provideCampaignToggle from the module as a Boolean binding through the static helper.
 */
package com.daldadex.iti.features.creditcard.injection;

import dagger.internal.Factory;

public final class CreditCardModule_ProvidingModule_CampaignToggleKeyFactory implements Factory<Boolean> {
  private CreditCardModule.ProvidingModule module;

  @Override
  public Boolean get() {
    return provideCampaignToggleKey(module);
  }

  /**
   * The result is a primitive boolean, so it needs no null check, unlike the object providers.
   */
  public static boolean provideCampaignToggleKey(CreditCardModule.ProvidingModule instance) {
    return instance.provideCampaignToggle();
  }
}
