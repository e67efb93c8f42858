/*
 * Gives CreditCardAnalyzeDocumentsWayoutActivity its tracker and router. injectMembers resolves
 * the two stored providers, tracker first, and passes each value to a public static setter that
 * assigns the activity's field.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardAnalyzeDocumentsWayoutActivity_MembersInjector implements MembersInjector<CreditCardAnalyzeDocumentsWayoutActivity> {
  @Override
  public void injectMembers(CreditCardAnalyzeDocumentsWayoutActivity instance) {
    injectTracker(instance, tracker.get());
    injectRouter(instance, router.get());
  }

  public static void injectTracker(
          CreditCardAnalyzeDocumentsWayoutActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Writes whatever it is given, null included; the router value is not checked.
   */
  public static void injectRouter(
          CreditCardAnalyzeDocumentsWayoutActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  private final Provider<CreditCardAdobeTracker> tracker;

  private final Provider<ModularizationRouter> router;

  /**
   * Only the providers are stored here; no dependency is resolved until injectMembers runs.
   */
  public CreditCardAnalyzeDocumentsWayoutActivity_MembersInjector(Provider<CreditCardAdobeTracker> tracker, Provider<ModularizationRouter> router) {
    this.tracker = tracker;
    this.router = router;
  }
}
