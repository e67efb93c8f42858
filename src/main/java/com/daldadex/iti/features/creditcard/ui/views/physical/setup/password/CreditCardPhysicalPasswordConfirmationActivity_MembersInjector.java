/*
 * Fills a CreditCardPhysicalPasswordConfirmationActivity with its password-confirmation view
 * model, analytics tracker and CreditCardRoutes. Each dependency is held as a Provider from
 * construction. injectMembers resolves them in a fixed order and passes each to a static setter
 * that writes the matching activity field directly. Repeating injectMembers on the same activity
 * resolves all three again and overwrites the fields.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.password;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password.CreditCardPhysicalPasswordConfirmationViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalPasswordConfirmationActivity_MembersInjector implements MembersInjector<CreditCardPhysicalPasswordConfirmationActivity> {
  private final Provider<CreditCardPhysicalPasswordConfirmationViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * The field is named creditCardRoutesProvider and fills creditCardRoutes, not a field named
   * routes as in some sibling injectors, so the setter name must match the activity field.
   */
  private final Provider<CreditCardRoutes> creditCardRoutesProvider;

  public CreditCardPhysicalPasswordConfirmationActivity_MembersInjector(Provider<CreditCardPhysicalPasswordConfirmationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
    this.creditCardRoutesProvider = creditCardRoutesProvider;
  }

  public static MembersInjector<CreditCardPhysicalPasswordConfirmationActivity> create(Provider<CreditCardPhysicalPasswordConfirmationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    return new CreditCardPhysicalPasswordConfirmationActivity_MembersInjector(viewModelProvider, trackerProvider, creditCardRoutesProvider);
  }

  /**
   * Order is view model, tracker, routes. A provider that throws stops the sequence, leaving the
   * earlier assignments in place.
   */
  @Override
  public void injectMembers(CreditCardPhysicalPasswordConfirmationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCreditCardRoutes(instance, creditCardRoutesProvider.get());
  }


  public static void injectViewModel(CreditCardPhysicalPasswordConfirmationActivity instance, CreditCardPhysicalPasswordConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardPhysicalPasswordConfirmationActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Static, so code holding a routes instance can set it on the activity without building an
   * injector.
   */
  public static void injectCreditCardRoutes(CreditCardPhysicalPasswordConfirmationActivity instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }
}
