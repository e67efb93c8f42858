/*
 * Gives a CreditCardPhysicalLateDeliveryActivity a ModularizationRouter and the analytics tracker.
 * injectMembers reads each stored Provider once and passes the value to a static setter that
 * assigns the activity field.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalLateDeliveryActivity_MembersInjector implements MembersInjector<CreditCardPhysicalLateDeliveryActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * The router provider comes first here and in create, which is the reverse of the tracker-first
   * order used by the not-allowed screen's injector.
   */
  public CreditCardPhysicalLateDeliveryActivity_MembersInjector(Provider<ModularizationRouter> routerProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardPhysicalLateDeliveryActivity> create(Provider<ModularizationRouter> routerProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardPhysicalLateDeliveryActivity_MembersInjector(routerProvider, trackerProvider);
  }

  /**
   * The router is assigned before the tracker; if the tracker provider throws, the router field is
   * already set.
   */
  @Override
  public void injectMembers(CreditCardPhysicalLateDeliveryActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }


  public static void injectRouter(CreditCardPhysicalLateDeliveryActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(CreditCardPhysicalLateDeliveryActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
