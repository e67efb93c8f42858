/*
 * Fills the three injectable fields of CreditCardIncreaseYourChancesOpenBanking from Dagger
 * providers. The constructor stores one Provider per dependency. injectMembers asks each provider
 * for a value and passes it to the matching public static setter, which writes the value straight
 * into the instance's field.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.openbaking;

import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardIncreaseYourChancesOpenBanking_MembersInjector implements MembersInjector<CreditCardIncreaseYourChancesOpenBanking> {
  @Override
  public void injectMembers(CreditCardIncreaseYourChancesOpenBanking instance) {
    // Providers are resolved in the order tracker, registry, routes; if one throws, the fields
    // after it stay unset.
    injectTracker(instance, tracker.get());
      injectPositiveRegistry(instance, positiveRegistry.get());
    injectCreditCardRoutes(instance, creditCardRoutes.get());
  }

  /**
   * Assigns the field directly, so that field in CreditCardIncreaseYourChancesOpenBanking must not
   * be private.
   */
  public static void injectTracker(
          CreditCardIncreaseYourChancesOpenBanking instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPositiveRegistry(
      CreditCardIncreaseYourChancesOpenBanking instance, ConsentPositiveRegistry positiveRegistry) {
    instance.positiveRegistry = positiveRegistry;
  }

  public static void injectCreditCardRoutes(
      CreditCardIncreaseYourChancesOpenBanking instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }

  /**
   * Providers are kept instead of values, so every injectMembers call asks for each dependency
   * again.
   */
  private final Provider<CreditCardAdobeTracker> tracker;

  private final Provider<ConsentPositiveRegistry> positiveRegistry;

  private final Provider<CreditCardRoutes> creditCardRoutes;

  public CreditCardIncreaseYourChancesOpenBanking_MembersInjector(Provider<CreditCardAdobeTracker> tracker, Provider<ConsentPositiveRegistry> positiveRegistry, Provider<CreditCardRoutes> creditCardRoutes) {
    this.tracker = tracker;
    this.positiveRegistry = positiveRegistry;
    this.creditCardRoutes = creditCardRoutes;
  }
}
