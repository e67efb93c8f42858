/*
 * Sets the router, view model and tracker fields of a CreditCardReferralCheckActivity. The
 * constructor and create both take the three providers in that same order. injectMembers pulls one
 * value from each provider and passes it to a matching static setter, which assigns the field. The
 * setters can also be used alone to place chosen values into an activity.
 */
package com.daldadex.iti.features.creditcard.ui.views.referral;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralCheckViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardReferralCheckActivity_MembersInjector implements MembersInjector<CreditCardReferralCheckActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CreditCardReferralCheckViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  public CreditCardReferralCheckActivity_MembersInjector(Provider<ModularizationRouter> routerProvider, Provider<CreditCardReferralCheckViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardReferralCheckActivity> create(Provider<ModularizationRouter> routerProvider, Provider<CreditCardReferralCheckViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardReferralCheckActivity_MembersInjector(routerProvider, viewModelProvider, trackerProvider);
  }

  /**
   * The order is router, then view model, then tracker. Each get is made just before its own
   * assignment, so a provider that throws stops the fields after it from being set.
   */
  @Override
  public void injectMembers(CreditCardReferralCheckActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }


    /**
     * Writes the router field as given. Any earlier value on the activity is replaced.
     */
    public static void injectRouter(CreditCardReferralCheckActivity instance, ModularizationRouter router) {
        instance.router = router;
    }

    public static void injectViewModel(CreditCardReferralCheckActivity instance, CreditCardReferralCheckViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardReferralCheckActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }
}
