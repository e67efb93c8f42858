package com.daldadex.iti.features.creditcard.ui.views.address;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

public final class CreditCardAddressErrorActivity_MembersInjector implements MembersInjector<CreditCardAddressErrorActivity> {
  /**
   * Writes the tracker straight into the activity field, so that field must stay visible to this
   * package.
   */
  public static void injectTracker(CreditCardAddressErrorActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
