/*
 * Fills the activity's three @Inject fields. One Provider is kept for each field. injectMembers
 * pulls a value from each provider in turn (view model, analytics, router) and assigns it through
 * the static inject methods, which write the fields directly. Because the fields are lateinit and
 * onCreate reads analytics and the view model at once, injection has to happen before onCreate.
 */
package com.daldadex.iti.features.prepaid.presentation.address.hub;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidHubAddressActivity_MembersInjector implements MembersInjector<PrepaidHubAddressActivity> {
  /**
   * Each injectMembers call asks the provider again, so an instance gets whatever the provider
   * hands out at that moment.
   */
  private final Provider<PrepaidCardDeliveryAddressViewModel> viewModelProvider;

  private final Provider<PrepaidAnalytics> analyticsProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public PrepaidHubAddressActivity_MembersInjector(Provider<PrepaidCardDeliveryAddressViewModel> viewModelProvider, Provider<PrepaidAnalytics> analyticsProvider, Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<PrepaidHubAddressActivity> create(Provider<PrepaidCardDeliveryAddressViewModel> viewModelProvider, Provider<PrepaidAnalytics> analyticsProvider, Provider<ModularizationRouter> routerProvider) {
    // A static factory that only calls the constructor with the same three providers.
    return new PrepaidHubAddressActivity_MembersInjector(viewModelProvider, analyticsProvider, routerProvider);
  }

  @Override
  public void injectMembers(PrepaidHubAddressActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(PrepaidHubAddressActivity instance, PrepaidCardDeliveryAddressViewModel viewModel) {
    // The field is assigned directly, so in the activity it must stay a non-private lateinit var.
    instance.viewModel = viewModel;
  }

  public static void injectAnalytics(PrepaidHubAddressActivity instance, PrepaidAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRouter(PrepaidHubAddressActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
