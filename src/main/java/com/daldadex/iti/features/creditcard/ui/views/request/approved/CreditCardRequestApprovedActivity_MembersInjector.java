/*
 * Gives a CreditCardRequestApprovedActivity its tracker and router. The two providers are kept
 * from construction. Each injectMembers call takes one value from each and assigns it through the
 * static setters.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.approved;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardRequestApprovedActivity_MembersInjector implements MembersInjector<CreditCardRequestApprovedActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public CreditCardRequestApprovedActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardRequestApprovedActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardRequestApprovedActivity_MembersInjector(trackerProvider, routerProvider);
  }

  /**
   * Tracker first, then router. A second call fetches new values and overwrites both fields.
   */
  @Override
  public void injectMembers(CreditCardRequestApprovedActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }


    public static void injectTracker(CreditCardRequestApprovedActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Assigns the field directly, so it has to be visible from this package.
     */
    public static void injectRouter(CreditCardRequestApprovedActivity instance, ModularizationRouter router) {
        instance.router = router;
    }
}
