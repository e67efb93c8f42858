/*
 * Sets the tracker, router and view model fields of a CreditCardInstallmentActivity from three
 * providers held since construction. injectMembers asks each provider for one value, in that
 * order, and passes it to a public static setter that assigns the field directly, so those fields
 * cannot be private.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentActivity_MembersInjector implements MembersInjector<CreditCardInstallmentActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(CreditCardInstallmentActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardInstallmentActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectViewModel(CreditCardInstallmentActivity instance,
      CreditCardInstallmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CreditCardInstallmentViewModel> viewModelProvider;

  /**
   * Providers are stored without being called or checked for null.
   */
  public CreditCardInstallmentActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<CreditCardInstallmentViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
  }
}
