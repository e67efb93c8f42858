/*
 * Sets the tracker and routes of a CreditCardReIssueInformationActivity. Two providers are held
 * from construction. Each injectMembers call takes one value from each and writes it through the
 * static setters.
 */
package com.daldadex.iti.features.creditcard.ui.views.reissue;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardReIssueInformationActivity_MembersInjector implements MembersInjector<CreditCardReIssueInformationActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardRoutes> creditCardRoutesProvider;

  public CreditCardReIssueInformationActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    this.trackerProvider = trackerProvider;
    this.creditCardRoutesProvider = creditCardRoutesProvider;
  }

  public static MembersInjector<CreditCardReIssueInformationActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider) {
    return new CreditCardReIssueInformationActivity_MembersInjector(trackerProvider, creditCardRoutesProvider);
  }

  /**
   * The order is tracker, then routes. Repeat calls take fresh values from the providers and
   * overwrite what is there.
   */
  @Override
  public void injectMembers(CreditCardReIssueInformationActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectRoutes(instance, creditCardRoutesProvider.get());
  }


    public static void injectTracker(CreditCardReIssueInformationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Although the method is named injectRoutes, the field it writes on the activity is
     * creditCardRoutes.
     */
    public static void injectRoutes(CreditCardReIssueInformationActivity instance, CreditCardRoutes creditCardRoutes) {
        instance.creditCardRoutes = creditCardRoutes;
    }
}
