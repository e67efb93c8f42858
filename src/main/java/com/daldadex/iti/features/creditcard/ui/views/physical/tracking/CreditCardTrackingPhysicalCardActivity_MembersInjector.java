/*
 * Sets the view model, tracker and routes fields of a CreditCardTrackingPhysicalCardActivity from
 * three providers held since construction. The create factory builds the injector from the same
 * three providers the constructor takes. Each injectMembers call asks every provider for one value
 * and passes it to a static setter, which writes the matching activity field directly. The static
 * setters can also be called alone with values already in hand, skipping the providers.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.tracking;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.tracking.CreditCardPhysicalTrackingViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardTrackingPhysicalCardActivity_MembersInjector implements MembersInjector<CreditCardTrackingPhysicalCardActivity> {
  private final Provider<CreditCardPhysicalTrackingViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardRoutes> routesProvider;

  public CreditCardTrackingPhysicalCardActivity_MembersInjector(Provider<CreditCardPhysicalTrackingViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> routesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
    this.routesProvider = routesProvider;
  }

  public static MembersInjector<CreditCardTrackingPhysicalCardActivity> create(Provider<CreditCardPhysicalTrackingViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> routesProvider) {
    return new CreditCardTrackingPhysicalCardActivity_MembersInjector(viewModelProvider, trackerProvider, routesProvider);
  }

  /**
   * Fields are filled in a fixed order: viewModel, then tracker, then routes. If a provider's get
   * throws, the fields before it are already set and those after it are left untouched.
   */
  @Override
  public void injectMembers(CreditCardTrackingPhysicalCardActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRoutes(instance, routesProvider.get());
  }


    /**
     * Assigns the field directly, not through a method, so the activity's field has to be visible
     * from this package for the assignment to compile.
     */
    public static void injectViewModel(CreditCardTrackingPhysicalCardActivity instance, CreditCardPhysicalTrackingViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardTrackingPhysicalCardActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRoutes(CreditCardTrackingPhysicalCardActivity instance, CreditCardRoutes routes) {
        instance.routes = routes;
    }
}
