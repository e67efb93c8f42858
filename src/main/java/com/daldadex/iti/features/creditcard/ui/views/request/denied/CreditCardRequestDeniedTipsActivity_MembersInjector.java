/*
 * Sets five fields on a CreditCardRequestDeniedTipsActivity. Three are objects: a tracker, a
 * ConsentPositiveRegistry and a router. Two are boolean toggles. The constructor keeps five
 * providers, and create takes them in the same order. Each injectMembers call takes one value from
 * each provider in that order and writes it through a static setter. The two toggle providers have
 * the same type, Provider<Boolean>, so only their position tells them apart.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.denied;

import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

import javax.inject.Named;

public final class CreditCardRequestDeniedTipsActivity_MembersInjector implements MembersInjector<CreditCardRequestDeniedTipsActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ConsentPositiveRegistry> positiveRegistryProvider;

  private final Provider<ModularizationRouter> routerProvider;

  /**
   * Shares its type with the provider below it. Swapping the two arguments in the constructor or
   * in create would still compile, but each toggle would get the other's value.
   */
  private final Provider<Boolean> openFinanceCardToggleProvider;

  private final Provider<Boolean> positiveRegisterCardToggleProvider;

  /**
   * Parameters four and five are both Provider<Boolean>. The open finance toggle has to come
   * before the positive register toggle.
   */
  public CreditCardRequestDeniedTipsActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ConsentPositiveRegistry> positiveRegistryProvider, Provider<ModularizationRouter> routerProvider, Provider<Boolean> openFinanceCardToggleProvider, Provider<Boolean> positiveRegisterCardToggleProvider) {
    this.trackerProvider = trackerProvider;
    this.positiveRegistryProvider = positiveRegistryProvider;
    this.routerProvider = routerProvider;
    this.openFinanceCardToggleProvider = openFinanceCardToggleProvider;
    this.positiveRegisterCardToggleProvider = positiveRegisterCardToggleProvider;
  }

  public static MembersInjector<CreditCardRequestDeniedTipsActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<ConsentPositiveRegistry> positiveRegistryProvider, Provider<ModularizationRouter> routerProvider, Provider<Boolean> openFinanceCardToggleProvider, Provider<Boolean> positiveRegisterCardToggleProvider) {
    return new CreditCardRequestDeniedTipsActivity_MembersInjector(trackerProvider, positiveRegistryProvider, routerProvider, openFinanceCardToggleProvider, positiveRegisterCardToggleProvider);
  }

  /**
   * The order is tracker, registry, router, open finance toggle, positive register toggle. The
   * toggles are read fresh on each call, so an activity takes whatever values the providers return
   * at that moment.
   */
  @Override
  public void injectMembers(CreditCardRequestDeniedTipsActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectPositiveRegistry(instance, positiveRegistryProvider.get());
    injectRouter(instance, routerProvider.get());
    // The Boolean from get is unboxed to boolean when passed. A null from the provider would throw
    // NullPointerException here, and the last toggle would then stay unset.
    injectOpenFinanceCardToggle(instance, openFinanceCardToggleProvider.get());
    injectPositiveRegisterCardToggle(instance, positiveRegisterCardToggleProvider.get());
  }


    public static void injectTracker(CreditCardRequestDeniedTipsActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectPositiveRegistry(CreditCardRequestDeniedTipsActivity instance, ConsentPositiveRegistry positiveRegistry) {
        instance.positiveRegistry = positiveRegistry;
    }

    public static void injectRouter(CreditCardRequestDeniedTipsActivity instance, ModularizationRouter router) {
        instance.router = router;
    }

    @Named("feat_creditcard_open_finance_card_android")
    public static void injectOpenFinanceCardToggle(CreditCardRequestDeniedTipsActivity instance, boolean openFinanceCardToggle) {
        instance.toggleOpenFinanceCard = openFinanceCardToggle;
    }

    /**
     * Writes the togglePositiveRegisterCard field. The method takes a primitive boolean, so a
     * direct caller cannot pass null.
     */
    @Named("feat_creditcard_positive_registration_card_android")
    public static void injectPositiveRegisterCardToggle(CreditCardRequestDeniedTipsActivity instance, boolean positiveRegisterCardToggle) {
        instance.togglePositiveRegisterCard = positiveRegisterCardToggle;
    }
}
