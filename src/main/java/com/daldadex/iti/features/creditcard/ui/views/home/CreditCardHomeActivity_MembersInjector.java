/*
 * Fills the dependency fields of a CreditCardHomeActivity. The constructor keeps eight
 * javax.inject providers. Each injectMembers call pulls one value from each provider and hands it
 * to a matching public static setter, which writes the activity's field directly; those fields
 * therefore cannot be private. The five object fields are set first, then the three Boolean
 * toggles, each selected by its @Named key. The static setters can also be called on their own to
 * set one field without any provider.
 */
package com.daldadex.iti.features.creditcard.ui.views.home;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.deeplinkrouter.CreditCardDeeplinkRouterViewModel;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.home.CreditCardHomeViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract and keeps only the providers, with no per-activity
 * state, so one injector can serve many activity instances.
 */
public final class CreditCardHomeActivity_MembersInjector implements MembersInjector<CreditCardHomeActivity> {
  @Override
  public void injectMembers(CreditCardHomeActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectDeeplinkRouterViewModel(instance, deeplinkRouterViewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCreditCardRoutes(instance, creditCardRoutesProvider.get());
    // The Provider<Boolean> value is unboxed to boolean here, so a provider that returns null
    // throws NullPointerException before the field is written.
    injectToggleTracking(instance, toggleTrackingProvider.get());
    injectToggleLimitAdjustFakedoor(instance, toggleLimitAdjustFakedoorProvider.get());
    injectToggleLimitBoosterCampaing(instance, toggleLimitBoosterCampaingProvider.get());
  }

  public static void injectViewModel(CreditCardHomeActivity instance, CreditCardHomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDeeplinkRouterViewModel(CreditCardHomeActivity instance,
      CreditCardDeeplinkRouterViewModel deeplinkRouterViewModel) {
    instance.deeplinkRouterViewModel = deeplinkRouterViewModel;
  }

  public static void injectTracker(CreditCardHomeActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(CreditCardHomeActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectCreditCardRoutes(CreditCardHomeActivity instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }

  @Named(value = "feat_creditcard_tracking_android")
  public static void injectToggleTracking(CreditCardHomeActivity instance, boolean toggleTracking) {
    instance.toggleTracking = toggleTracking;
  }

  @Named(value = "feat_creditcard_limit_fakedoor_android")
  public static void injectToggleLimitAdjustFakedoor(CreditCardHomeActivity instance,
      boolean toggleLimitAdjustFakedoor) {
    instance.toggleLimitAdjustFakedoor = toggleLimitAdjustFakedoor;
  }

  @Named(value = "feat_credit_banner_campaign_android")
  public static void injectToggleLimitBoosterCampaing(CreditCardHomeActivity instance,
      boolean toggleLimitBoosterCampaing) {
    instance.toggleLimitBoosterCampaing = toggleLimitBoosterCampaing;
  }

  /**
   * Providers are stored, not called, at construction; no value is obtained until injectMembers
   * runs.
   */
  private final Provider<CreditCardHomeViewModel> viewModelProvider;

  private final Provider<CreditCardDeeplinkRouterViewModel> deeplinkRouterViewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CreditCardRoutes> creditCardRoutesProvider;

  private final Provider<Boolean> toggleTrackingProvider;

  private final Provider<Boolean> toggleLimitAdjustFakedoorProvider;

  private final Provider<Boolean> toggleLimitBoosterCampaingProvider;

  /**
   * Arguments are kept as given with no null check, so a null provider only surfaces as a
   * NullPointerException when injectMembers calls its get().
   */
  public CreditCardHomeActivity_MembersInjector(Provider<CreditCardHomeViewModel> viewModelProvider,
      Provider<CreditCardDeeplinkRouterViewModel> deeplinkRouterViewModelProvider,
      Provider<CreditCardAdobeTracker> trackerProvider, Provider<ModularizationRouter> routerProvider,
      Provider<CreditCardRoutes> creditCardRoutesProvider, Provider<Boolean> toggleTrackingProvider,
      Provider<Boolean> toggleLimitAdjustFakedoorProvider, Provider<Boolean> toggleLimitBoosterCampaingProvider) {
    this.viewModelProvider = viewModelProvider;
    this.deeplinkRouterViewModelProvider = deeplinkRouterViewModelProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
    this.creditCardRoutesProvider = creditCardRoutesProvider;
    this.toggleTrackingProvider = toggleTrackingProvider;
    this.toggleLimitAdjustFakedoorProvider = toggleLimitAdjustFakedoorProvider;
    this.toggleLimitBoosterCampaingProvider = toggleLimitBoosterCampaingProvider;
  }
}
