/*
 * Gives a CreditCardNotAllowedActivity its analytics tracker and a ModularizationRouter by reading
 * one value from each stored Provider and assigning it to the activity's field in injectMembers.
 */
package com.daldadex.iti.features.creditcard.ui.views.notallowed;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardNotAllowedActivity_MembersInjector implements MembersInjector<CreditCardNotAllowedActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * The router here is of type ModularizationRouter, not CreditCardRoutes, so this screen
   * navigates through that router type.
   */
  private final Provider<ModularizationRouter> routerProvider;

  public CreditCardNotAllowedActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardNotAllowedActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardNotAllowedActivity_MembersInjector(trackerProvider, routerProvider);
  }

  /**
   * Tracker is set before router. Each call re-reads both providers and overwrites both fields.
   */
  @Override
  public void injectMembers(CreditCardNotAllowedActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }


  public static void injectTracker(CreditCardNotAllowedActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardNotAllowedActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
