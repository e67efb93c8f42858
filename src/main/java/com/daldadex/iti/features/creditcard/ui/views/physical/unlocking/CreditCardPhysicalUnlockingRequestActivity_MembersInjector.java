/*
 * Gives a CreditCardPhysicalUnlockingRequestActivity its tracker and request view model. The
 * constructor keeps the two providers. Each injectMembers call takes one value from each provider,
 * tracker first and then view model, and stores it through a static setter that assigns the
 * activity field directly. Code that already holds the values can call those setters itself.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.unlocking;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.unlocking.CreditCardPhysicalUnlockingRequestViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalUnlockingRequestActivity_MembersInjector implements MembersInjector<CreditCardPhysicalUnlockingRequestActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardPhysicalUnlockingRequestViewModel> requestViewModelProvider;

  public CreditCardPhysicalUnlockingRequestActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardPhysicalUnlockingRequestViewModel> requestViewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.requestViewModelProvider = requestViewModelProvider;
  }

  public static MembersInjector<CreditCardPhysicalUnlockingRequestActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardPhysicalUnlockingRequestViewModel> requestViewModelProvider) {
    return new CreditCardPhysicalUnlockingRequestActivity_MembersInjector(trackerProvider, requestViewModelProvider);
  }

  /**
   * Calling this again on the same activity takes new values from both providers and overwrites
   * both fields. Nothing here checks whether the fields were already set.
   */
  @Override
  public void injectMembers(CreditCardPhysicalUnlockingRequestActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRequestViewModel(instance, requestViewModelProvider.get());
  }


    public static void injectTracker(CreditCardPhysicalUnlockingRequestActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * The value is stored as given, with no null check.
     */
    public static void injectRequestViewModel(CreditCardPhysicalUnlockingRequestActivity instance, CreditCardPhysicalUnlockingRequestViewModel requestViewModel) {
        instance.requestViewModel = requestViewModel;
    }
}
