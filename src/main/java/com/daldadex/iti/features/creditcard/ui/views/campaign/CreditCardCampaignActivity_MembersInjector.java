/*
 * Sets four fields on an existing CreditCardCampaignActivity: an analytics tracker, the credit
 * card routes, a deeplink router view model and a campaign toggle flag. injectMembers fetches one
 * value from each stored provider and writes it with the matching static inject method, in the
 * order tracker, routes, router view model, toggle. The static methods can also be called one at a
 * time with values already at hand.
 */
package com.daldadex.iti.features.creditcard.ui.views.campaign;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

import javax.inject.Named;

public final class CreditCardCampaignActivity_MembersInjector implements MembersInjector<CreditCardCampaignActivity> {
  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardRoutes> creditCardRoutesProvider;

  private final Provider<CreditCardDeeplinkRouterViewModel> routerViewModelProvider;

  private final Provider<Boolean> toggleCampaignProvider;

  public CreditCardCampaignActivity_MembersInjector(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider, Provider<CreditCardDeeplinkRouterViewModel> routerViewModelProvider, Provider<Boolean> toggleCampaignProvider) {
    this.trackerProvider = trackerProvider;
    this.creditCardRoutesProvider = creditCardRoutesProvider;
    this.routerViewModelProvider = routerViewModelProvider;
    this.toggleCampaignProvider = toggleCampaignProvider;
  }

  public static MembersInjector<CreditCardCampaignActivity> create(Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardRoutes> creditCardRoutesProvider, Provider<CreditCardDeeplinkRouterViewModel> routerViewModelProvider, Provider<Boolean> toggleCampaignProvider) {
    return new CreditCardCampaignActivity_MembersInjector(trackerProvider, creditCardRoutesProvider, routerViewModelProvider, toggleCampaignProvider);
  }

  /**
   * Each provider is queried once per call, so injecting the same activity twice replaces all four
   * fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(CreditCardCampaignActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectCreditCardRoutes(instance, creditCardRoutesProvider.get());
    injectRouterViewModel(instance, routerViewModelProvider.get());
    // The Boolean from the provider is auto-unboxed into the boolean parameter, so a null value
    // throws NullPointerException here, after the first three fields have already been set.
    injectToggleCampaign(instance, toggleCampaignProvider.get());
  }


  public static void injectTracker(CreditCardCampaignActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCreditCardRoutes(CreditCardCampaignActivity instance,
      CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }

  public static void injectRouterViewModel(CreditCardCampaignActivity instance,
      CreditCardDeeplinkRouterViewModel routerViewModel) {
    instance.routerViewModel = routerViewModel;
  }

  /**
   * The qualifier ties this setter to the Boolean bound under this name, keeping it apart from any
   * other Boolean binding.
   */
  @Named("feat_creditcard_campaign_android")
  public static void injectToggleCampaign(CreditCardCampaignActivity instance, boolean toggleCampaign) {
    instance.toggleCampaign = toggleCampaign;
  }
}
