/*
 * Fills the tracker and view model fields of a CreditCardReferralPurchasesActivity. create and the
 * constructor take the two providers, tracker first. injectMembers draws one value from each
 * provider and hands it to a static setter that writes the field. The setters can be reused apart
 * from the providers.
 */
package com.daldadex.iti.features.creditcard.ui.views.referral;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralPurchasesViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardReferralPurchasesActivity_MembersInjector implements MembersInjector<CreditCardReferralPurchasesActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardReferralPurchasesViewModel> viewModelProvider;

  public CreditCardReferralPurchasesActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardReferralPurchasesViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreditCardReferralPurchasesActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardReferralPurchasesViewModel> viewModelProvider) {
    return new CreditCardReferralPurchasesActivity_MembersInjector(trackerProvider, viewModelProvider);
  }

  /**
   * Fields are set tracker first, then view model. A get that throws leaves the fields after it
   * unassigned.
   */
  @Override
  public void injectMembers(CreditCardReferralPurchasesActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }


    public static void injectTracker(CreditCardReferralPurchasesActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * The view model is stored exactly as received, with no check and no copy made here.
     */
    public static void injectViewModel(CreditCardReferralPurchasesActivity instance, CreditCardReferralPurchasesViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
