/*
 * Populates six fields of a CreditCardLoadingActivity: two routes objects, a deep-link router view
 * model, the loading view model, the analytics tracker and a consent registry. The constructor or
 * create stores one Provider per field. injectMembers then calls get() on each Provider in a fixed
 * order and passes the result to the matching static setter, which assigns the activity field
 * directly. The activity must be constructed before injection, and its fields stay unset until
 * injectMembers runs.
 */
package com.daldadex.iti.features.creditcard.ui.views.loading;

import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.loading.CreditCardLoadingViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardLoadingActivity_MembersInjector implements MembersInjector<CreditCardLoadingActivity> {
  /**
   * routesProvider and creditCardRoutesProvider both supply CreditCardRoutes but are separate
   * Providers filling separate fields, routes and creditCardRoutes. get() is called once on each,
   * so the two fields hold the same object only if the bindings behind them return a shared
   * instance.
   */
  private final Provider<CreditCardRoutes> routesProvider;

  private final Provider<CreditCardDeeplinkRouterViewModel> routerViewModelProvider;

  private final Provider<CreditCardLoadingViewModel> viewModelCreditCardProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ConsentPositiveRegistry> positiveRegistryProvider;

  private final Provider<CreditCardRoutes> creditCardRoutesProvider;

  /**
   * Arguments are positional, and two of them share the CreditCardRoutes type. Swapping
   * routesProvider and creditCardRoutesProvider still compiles but fills each field from the other
   * provider.
   */
  public CreditCardLoadingActivity_MembersInjector(Provider<CreditCardRoutes> routesProvider, Provider<CreditCardDeeplinkRouterViewModel> routerViewModelProvider, Provider<CreditCardLoadingViewModel> viewModelCreditCardProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<ConsentPositiveRegistry> positiveRegistryProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    this.routesProvider = routesProvider;
    this.routerViewModelProvider = routerViewModelProvider;
    this.viewModelCreditCardProvider = viewModelCreditCardProvider;
    this.trackerProvider = trackerProvider;
    this.positiveRegistryProvider = positiveRegistryProvider;
    this.creditCardRoutesProvider = creditCardRoutesProvider;
  }

  public static MembersInjector<CreditCardLoadingActivity> create(Provider<CreditCardRoutes> routesProvider, Provider<CreditCardDeeplinkRouterViewModel> routerViewModelProvider, Provider<CreditCardLoadingViewModel> viewModelCreditCardProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<ConsentPositiveRegistry> positiveRegistryProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    return new CreditCardLoadingActivity_MembersInjector(routesProvider, routerViewModelProvider, viewModelCreditCardProvider, trackerProvider, positiveRegistryProvider, creditCardRoutesProvider);
  }

  /**
   * Six get() calls run here, routes first and creditCardRoutes last. If one throws, the fields
   * already written keep their new values and the rest stay as they were.
   */
  @Override
  public void injectMembers(CreditCardLoadingActivity instance) {
    injectRoutes(instance, routesProvider.get());
    injectRouterViewModel(instance, routerViewModelProvider.get());
    injectViewModelCreditCard(instance, viewModelCreditCardProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPositiveRegistry(instance, positiveRegistryProvider.get());
    injectCreditCardRoutes(instance, creditCardRoutesProvider.get());
  }


  public static void injectRoutes(CreditCardLoadingActivity instance, CreditCardRoutes routes) {
    instance.routes = routes;
  }

  public static void injectRouterViewModel(CreditCardLoadingActivity instance, CreditCardDeeplinkRouterViewModel routerViewModel) {
    instance.routerViewModel = routerViewModel;
  }

  public static void injectViewModelCreditCard(CreditCardLoadingActivity instance, CreditCardLoadingViewModel viewModelCreditCard) {
    instance.viewModelCreditCard = viewModelCreditCard;
  }

  public static void injectTracker(CreditCardLoadingActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The consent registry is stored like any other dependency; this method does no check on the
   * value, so whatever is passed, null included, is assigned as is.
   */
  public static void injectPositiveRegistry(CreditCardLoadingActivity instance, ConsentPositiveRegistry positiveRegistry) {
    instance.positiveRegistry = positiveRegistry;
  }

  public static void injectCreditCardRoutes(CreditCardLoadingActivity instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }
}
