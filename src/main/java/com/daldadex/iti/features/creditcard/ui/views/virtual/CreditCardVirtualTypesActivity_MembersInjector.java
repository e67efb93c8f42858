/*
 * Assigns the tracker, view model and route table of CreditCardVirtualTypesActivity. The
 * constructor stores one Provider per field. injectMembers resolves them in that order and routes
 * each value through a public static setter that writes the activity's field directly, which
 * requires those fields to be non-private.
 */
package com.daldadex.iti.features.creditcard.ui.views.virtual;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual.CreditCardVirtualTypesViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardVirtualTypesActivity_MembersInjector implements MembersInjector<CreditCardVirtualTypesActivity> {
  @Override
  public void injectMembers(CreditCardVirtualTypesActivity instance) {
    // Each call asks the providers again, so injecting the same activity twice replaces all three
    // fields with whatever the providers return at that time.
    injectTracker(instance, tracker.get());
    injectViewModel(instance, viewModel.get());
    injectCreditCardRoutes(instance, creditCardRoutes.get());
  }

  public static void injectTracker(
          CreditCardVirtualTypesActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(
          CreditCardVirtualTypesActivity instance, CreditCardVirtualTypesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Can be called alone to replace only the route table, leaving the tracker and view model as
   * they are.
   */
  public static void injectCreditCardRoutes(
          CreditCardVirtualTypesActivity instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }

  private final Provider<CreditCardAdobeTracker> tracker;

  private final Provider<CreditCardVirtualTypesViewModel> viewModel;

  private final Provider<CreditCardRoutes> creditCardRoutes;

  public CreditCardVirtualTypesActivity_MembersInjector(Provider<CreditCardAdobeTracker> tracker, Provider<CreditCardVirtualTypesViewModel> viewModel, Provider<CreditCardRoutes> creditCardRoutes) {
    this.tracker = tracker;
    this.viewModel = viewModel;
    this.creditCardRoutes = creditCardRoutes;
  }
}
