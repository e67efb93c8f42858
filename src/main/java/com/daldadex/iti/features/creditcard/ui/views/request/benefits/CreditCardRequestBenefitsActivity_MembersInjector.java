/*
 * Fills the tracker, router and credit profile routes fields of a
 * CreditCardRequestBenefitsActivity. The three providers are taken by the constructor and by
 * create in that order. injectMembers reads one value from each provider and writes it through a
 * static setter. The setters can be used alone with values already obtained.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.benefits;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardRequestBenefitsActivity_MembersInjector implements MembersInjector<CreditCardRequestBenefitsActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  /**
   * Supplies CreditProfileRoutes, a different type from the CreditCardRoutes that other screens in
   * this feature receive.
   */
  private final Provider<CreditProfileRoutes> creditProfileRoutesProvider;

  public CreditCardRequestBenefitsActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider, Provider<CreditProfileRoutes> creditProfileRoutesProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.creditProfileRoutesProvider = creditProfileRoutesProvider;
  }

  public static MembersInjector<CreditCardRequestBenefitsActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider, Provider<CreditProfileRoutes> creditProfileRoutesProvider) {
    return new CreditCardRequestBenefitsActivity_MembersInjector(trackerProvider, routerProvider, creditProfileRoutesProvider);
  }

  /**
   * The order is tracker, router, credit profile routes. A provider that throws stops the fields
   * after it from being set.
   */
  @Override
  public void injectMembers(CreditCardRequestBenefitsActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCreditProfileRoutes(instance, creditProfileRoutesProvider.get());
  }


    public static void injectTracker(CreditCardRequestBenefitsActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(CreditCardRequestBenefitsActivity instance, ModularizationRouter router) {
        instance.router = router;
    }

    /**
     * Stores the value exactly as given in the creditProfileRoutes field.
     */
    public static void injectCreditProfileRoutes(CreditCardRequestBenefitsActivity instance, CreditProfileRoutes creditProfileRoutes) {
        instance.creditProfileRoutes = creditProfileRoutes;
    }
}
