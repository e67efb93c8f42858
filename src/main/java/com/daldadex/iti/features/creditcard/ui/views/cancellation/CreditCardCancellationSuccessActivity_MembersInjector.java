/*
 * Fills the tracker and router fields of a CreditCardCancellationSuccessActivity. injectMembers
 * takes a CreditCardAdobeTracker and a ModularizationRouter from the stored providers, tracker
 * first, and assigns each through its static inject method, which may also be called alone.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardCancellationSuccessActivity_MembersInjector implements MembersInjector<CreditCardCancellationSuccessActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public CreditCardCancellationSuccessActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardCancellationSuccessActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardCancellationSuccessActivity_MembersInjector(trackerProvider, routerProvider);
  }

  @Override
  public void injectMembers(CreditCardCancellationSuccessActivity instance) {
    injectTracker(instance, trackerProvider.get());
    // The router is fetched on each injection rather than kept here, so repeated calls store
    // whatever the provider returns each time.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectTracker(CreditCardCancellationSuccessActivity instance,
      CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Writes the field directly, so router must be accessible from this package; the given value is
   * stored unchanged.
   */
  public static void injectRouter(CreditCardCancellationSuccessActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
