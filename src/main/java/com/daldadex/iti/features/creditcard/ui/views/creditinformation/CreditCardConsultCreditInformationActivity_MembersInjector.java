package com.daldadex.iti.features.creditcard.ui.views.creditinformation;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

public final class CreditCardConsultCreditInformationActivity_MembersInjector implements MembersInjector<CreditCardConsultCreditInformationActivity> {
  /**
   * Only the tracker is set here; the activity receives no other members through this class.
   */
  public static void injectTracker(CreditCardConsultCreditInformationActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
