/*
 * Wires a CreditCardPhysicalAddressConfirmationActivity with its address-confirmation view model,
 * analytics tracker and ModularizationRouter. One Provider per dependency is captured at
 * construction. injectMembers calls get() on each in turn and passes the result to a static setter
 * that assigns the activity field directly. The activity therefore has to exist before injection,
 * and it sees none of these objects until injectMembers has run.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalAddressConfirmationActivity_MembersInjector implements MembersInjector<CreditCardPhysicalAddressConfirmationActivity> {
  private final Provider<CreditCardPhysicalAddressConfirmationViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  /**
   * Parameters arrive as view model, tracker, router, and each is stored unchanged; none is
   * resolved until injectMembers.
   */
  public CreditCardPhysicalAddressConfirmationActivity_MembersInjector(Provider<CreditCardPhysicalAddressConfirmationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardPhysicalAddressConfirmationActivity> create(Provider<CreditCardPhysicalAddressConfirmationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardPhysicalAddressConfirmationActivity_MembersInjector(viewModelProvider, trackerProvider, routerProvider);
  }

  /**
   * The view model is resolved first, then the tracker, then the router. A failure in a later
   * get() leaves the earlier fields assigned.
   */
  @Override
  public void injectMembers(CreditCardPhysicalAddressConfirmationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }


  public static void injectViewModel(CreditCardPhysicalAddressConfirmationActivity instance, CreditCardPhysicalAddressConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardPhysicalAddressConfirmationActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The router is of type ModularizationRouter, not CreditCardRoutes.
   */
  public static void injectRouter(CreditCardPhysicalAddressConfirmationActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
