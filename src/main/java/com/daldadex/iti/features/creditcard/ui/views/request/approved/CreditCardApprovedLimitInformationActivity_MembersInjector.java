/*
 * Sets four fields on a CreditCardApprovedLimitInformationActivity: tracker, router, view model
 * and credit card routes. The activity receives two navigation types, a ModularizationRouter and a
 * CreditCardRoutes, each in its own field. All four providers are passed to the constructor, or to
 * create, in that order. Each injectMembers call takes one value from each provider and writes it
 * through a matching static setter.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.approved;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.approved.CreditCardApprovedLimitInformationViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardApprovedLimitInformationActivity_MembersInjector implements MembersInjector<CreditCardApprovedLimitInformationActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CreditCardApprovedLimitInformationViewModel> viewModelProvider;

  private final Provider<CreditCardRoutes> creditCardRoutesProvider;

  /**
   * The parameter order must match create and the call inside it. The two kinds of route provider
   * are different types, so swapping them would not compile.
   */
  public CreditCardApprovedLimitInformationActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider, Provider<CreditCardApprovedLimitInformationViewModel> viewModelProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
    this.creditCardRoutesProvider = creditCardRoutesProvider;
  }

  public static MembersInjector<CreditCardApprovedLimitInformationActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider, Provider<CreditCardApprovedLimitInformationViewModel> viewModelProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    return new CreditCardApprovedLimitInformationActivity_MembersInjector(trackerProvider, routerProvider, viewModelProvider, creditCardRoutesProvider);
  }

  /**
   * Fields are filled tracker, router, view model, then routes. If one get throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(CreditCardApprovedLimitInformationActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectRoutes(instance, creditCardRoutesProvider.get());
  }


    public static void injectTracker(CreditCardApprovedLimitInformationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Writes the router field. This is separate from the creditCardRoutes field that injectRoutes
     * sets.
     */
    public static void injectRouter(CreditCardApprovedLimitInformationActivity instance, ModularizationRouter router) {
        instance.router = router;
    }

    public static void injectViewModel(CreditCardApprovedLimitInformationActivity instance, CreditCardApprovedLimitInformationViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Named injectRoutes, but the field it writes is creditCardRoutes.
     */
    public static void injectRoutes(CreditCardApprovedLimitInformationActivity instance, CreditCardRoutes creditCardRoutes) {
        instance.creditCardRoutes = creditCardRoutes;
    }
}
