/*
 * Fills the tracker and routes fields of a CreditCardPhysicalUnlockingSuccessActivity. The two
 * providers are fixed at construction, and create builds the same injector. On each injectMembers
 * call one value is taken from each provider in turn and written into the activity through the
 * static setters.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.unlocking;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalUnlockingSuccessActivity_MembersInjector implements MembersInjector<CreditCardPhysicalUnlockingSuccessActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardRoutes> routesProvider;

  public CreditCardPhysicalUnlockingSuccessActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> routesProvider) {
    this.trackerProvider = trackerProvider;
    this.routesProvider = routesProvider;
  }

  public static MembersInjector<CreditCardPhysicalUnlockingSuccessActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> routesProvider) {
    return new CreditCardPhysicalUnlockingSuccessActivity_MembersInjector(trackerProvider, routesProvider);
  }

  /**
   * The tracker is set before the routes. A failing routes provider leaves the tracker already
   * assigned.
   */
  @Override
  public void injectMembers(CreditCardPhysicalUnlockingSuccessActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRoutes(instance, routesProvider.get());
  }


    public static void injectTracker(CreditCardPhysicalUnlockingSuccessActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Direct field assignment, so the activity's routes field has to be visible from this package.
     */
    public static void injectRoutes(CreditCardPhysicalUnlockingSuccessActivity instance, CreditCardRoutes routes) {
        instance.routes = routes;
    }
}
