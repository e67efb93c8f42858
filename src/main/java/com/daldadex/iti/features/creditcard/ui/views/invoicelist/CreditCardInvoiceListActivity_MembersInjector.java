/*
 * Fills the three dependency fields of a CreditCardInvoiceListActivity: the analytics tracker, the
 * view model and the routes. One Provider is held per dependency. injectMembers pulls a value from
 * each Provider and hands it to a static setter that writes the activity field directly. The
 * activity must already exist, and its fields must be visible within this package.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.invoicelist.CreditCardInvoiceListViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardInvoiceListActivity_MembersInjector implements MembersInjector<CreditCardInvoiceListActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for its dependencies
   * again; whether that yields a new or a shared object depends on the binding behind the
   * Provider.
   */
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardInvoiceListViewModel> viewModelProvider;

  private final Provider<CreditCardRoutes> routesProvider;

  public CreditCardInvoiceListActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardInvoiceListViewModel> viewModelProvider, Provider<CreditCardRoutes> routesProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.routesProvider = routesProvider;
  }

  public static MembersInjector<CreditCardInvoiceListActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardInvoiceListViewModel> viewModelProvider, Provider<CreditCardRoutes> routesProvider) {
    return new CreditCardInvoiceListActivity_MembersInjector(trackerProvider, viewModelProvider, routesProvider);
  }

  /**
   * Writes tracker, then viewModel, then routes. A provider that throws stops injection part way,
   * leaving the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(CreditCardInvoiceListActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectRoutes(instance, routesProvider.get());
  }

  public static void injectTracker(CreditCardInvoiceListActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(CreditCardInvoiceListActivity instance, CreditCardInvoiceListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRoutes(CreditCardInvoiceListActivity instance, CreditCardRoutes routes) {
    instance.routes = routes;
  }
}
