/*
 * Gives a CreditCardReIssueReasonsActivity its view model and tracker. Both providers are fixed at
 * construction, and create is a static shortcut that builds the same injector. injectMembers reads
 * one value from each provider and stores it through the static setters.
 */
package com.daldadex.iti.features.creditcard.ui.views.reissue;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.reissue.CreditCardReIssueReasonsViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardReIssueReasonsActivity_MembersInjector implements MembersInjector<CreditCardReIssueReasonsActivity> {
  private final Provider<CreditCardReIssueReasonsViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardReIssueReasonsActivity_MembersInjector(Provider<CreditCardReIssueReasonsViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardReIssueReasonsActivity> create(Provider<CreditCardReIssueReasonsViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardReIssueReasonsActivity_MembersInjector(viewModelProvider, trackerProvider);
  }

  /**
   * View model first, then tracker. If the view model provider throws, the tracker is never
   * fetched or set.
   */
  @Override
  public void injectMembers(CreditCardReIssueReasonsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }


    /**
     * Assigns the field directly, so it has to be visible from this package.
     */
    public static void injectViewModel(CreditCardReIssueReasonsActivity instance, CreditCardReIssueReasonsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardReIssueReasonsActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }
}
