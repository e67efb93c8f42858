/*
 * Supplies a CreditCardInstallmentChoiceActivity with its tracker, view model and routes from
 * three providers kept since construction. injectMembers reads them in that order with one get()
 * each, and passes every value through a public static setter that assigns the field directly.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentsChoiceViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardInstallmentChoiceActivity_MembersInjector implements MembersInjector<CreditCardInstallmentChoiceActivity> {
  @Override
  public void injectMembers(CreditCardInstallmentChoiceActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectRoutes(instance, routesProvider.get());
  }

  public static void injectTracker(CreditCardInstallmentChoiceActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardInstallmentChoiceActivity instance,
      CreditCardInstallmentsChoiceViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The field here is named routes, not creditCardRoutes as on the home activity, although both
   * hold a CreditCardRoutes.
   */
  public static void injectRoutes(CreditCardInstallmentChoiceActivity instance, CreditCardRoutes routes) {
    instance.routes = routes;
  }

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInstallmentsChoiceViewModel> viewModelProvider;

  private final Provider<CreditCardRoutes> routesProvider;

  /**
   * Providers are stored untouched; a null one fails only when injectMembers calls it.
   */
  public CreditCardInstallmentChoiceActivity_MembersInjector(
      Provider<CreditCardAdobeTracker> trackerProvider,
      Provider<CreditCardInstallmentsChoiceViewModel> viewModelProvider,
      Provider<CreditCardRoutes> routesProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.routesProvider = routesProvider;
  }
}
