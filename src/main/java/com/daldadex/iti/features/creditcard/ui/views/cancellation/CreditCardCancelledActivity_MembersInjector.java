/*
 * Fills the tracker and router fields of a CreditCardCancelledActivity. On each injectMembers call
 * it fetches a CreditCardAdobeTracker and then a ModularizationRouter from the stored providers.
 * The static inject methods each assign one field and can be used without providers.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardCancelledActivity_MembersInjector implements MembersInjector<CreditCardCancelledActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public CreditCardCancelledActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardCancelledActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardCancelledActivity_MembersInjector(trackerProvider, routerProvider);
  }

  @Override
  public void injectMembers(CreditCardCancelledActivity instance) {
    injectTracker(instance, trackerProvider.get());
    // If fetching the router throws, the tracker assigned just before stays in place.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectTracker(CreditCardCancelledActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardCancelledActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
