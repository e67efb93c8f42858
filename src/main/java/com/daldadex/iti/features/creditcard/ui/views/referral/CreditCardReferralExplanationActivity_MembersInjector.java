/*
 * Gives a CreditCardReferralExplanationActivity its tracker and router. The two providers are kept
 * from construction. Each injectMembers call reads one value from each provider and stores it
 * through the static setters.
 */
package com.daldadex.iti.features.creditcard.ui.views.referral;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardReferralExplanationActivity_MembersInjector implements MembersInjector<CreditCardReferralExplanationActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public CreditCardReferralExplanationActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CreditCardReferralExplanationActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    return new CreditCardReferralExplanationActivity_MembersInjector(trackerProvider, routerProvider);
  }

  /**
   * Tracker first, then router. Calling this twice fetches both values again and overwrites the
   * fields.
   */
  @Override
  public void injectMembers(CreditCardReferralExplanationActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }


    public static void injectTracker(CreditCardReferralExplanationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Assigns the field directly, so it has to be visible from this package.
     */
    public static void injectRouter(CreditCardReferralExplanationActivity instance, ModularizationRouter router) {
        instance.router = router;
    }
}
