/*
 * Fills the view model, tracker and router fields of a CreditCardReissueConfirmationActivity. The
 * view model type it supplies is CreditCardPhysicalAddressConfirmationViewModel, from the physical
 * setup address package, not a type from the reissue package. injectMembers pulls one value from
 * each of the three providers in field order and writes each through its static setter. create and
 * the constructor take the providers in that same order.
 */
package com.daldadex.iti.features.creditcard.ui.views.reissue;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardReissueConfirmationActivity_MembersInjector implements MembersInjector<CreditCardReissueConfirmationActivity> {
  /**
   * Declared with the address-confirmation view model type, so the activity's viewModel field has
   * to accept that type.
   */
  private final Provider<CreditCardPhysicalAddressConfirmationViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public CreditCardReissueConfirmationActivity_MembersInjector(Provider<CreditCardPhysicalAddressConfirmationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardReissueConfirmationActivity> create(Provider<CreditCardPhysicalAddressConfirmationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardReissueConfirmationActivity_MembersInjector(viewModelProvider, trackerProvider, routerProvider);
  }

  /**
   * The order is view model, tracker, router. A provider that throws leaves the fields after it
   * unset and the ones before it already assigned.
   */
  @Override
  public void injectMembers(CreditCardReissueConfirmationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }


    /**
     * Direct assignment with no conversion, so the value passed has to match the field's declared
     * type.
     */
    public static void injectViewModel(CreditCardReissueConfirmationActivity instance, CreditCardPhysicalAddressConfirmationViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardReissueConfirmationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(CreditCardReissueConfirmationActivity instance, ModularizationRouter router) {
        instance.router = router;
    }
}
