/*
 * Populates a CreditCardPhysicalSetupSuccessActivity with the analytics tracker, CreditCardRoutes
 * and a ModularizationRouter. One Provider per dependency is stored at construction. injectMembers
 * resolves them in the order tracker, routes, router and writes each to the activity field through
 * a static setter. This screen holds both routing types at once, each in its own field.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.success;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalSetupSuccessActivity_MembersInjector implements MembersInjector<CreditCardPhysicalSetupSuccessActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardRoutes> creditCardRoutesProvider;

  /**
   * Holds the ModularizationRouter separately from creditCardRoutesProvider; the two types differ,
   * so neither provider can fill the other's field.
   */
  private final Provider<ModularizationRouter> modularizationRouterProvider;

  public CreditCardPhysicalSetupSuccessActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider, Provider<ModularizationRouter> modularizationRouterProvider) {
    this.trackerProvider = trackerProvider;
    this.creditCardRoutesProvider = creditCardRoutesProvider;
    this.modularizationRouterProvider = modularizationRouterProvider;
  }

  public static MembersInjector<CreditCardPhysicalSetupSuccessActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider, Provider<ModularizationRouter> modularizationRouterProvider) {
    return new CreditCardPhysicalSetupSuccessActivity_MembersInjector(trackerProvider, creditCardRoutesProvider, modularizationRouterProvider);
  }

  /**
   * The tracker comes first and modularizationRouter last. An exception from a later get() leaves
   * the earlier fields written.
   */
  @Override
  public void injectMembers(CreditCardPhysicalSetupSuccessActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectCreditCardRoutes(instance, creditCardRoutesProvider.get());
    injectModularizationRouter(instance, modularizationRouterProvider.get());
  }


  public static void injectTracker(CreditCardPhysicalSetupSuccessActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCreditCardRoutes(CreditCardPhysicalSetupSuccessActivity instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }

  /**
   * Writes the activity's modularizationRouter field directly, replacing any value already there.
   */
  public static void injectModularizationRouter(CreditCardPhysicalSetupSuccessActivity instance, ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }
}
