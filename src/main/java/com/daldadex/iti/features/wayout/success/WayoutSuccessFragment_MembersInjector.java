/*
 * Injects a WayoutSuccessViewModel and a ModularizationRouter into a WayoutSuccessFragment.
 * injectMembers resolves each provider once per call and delegates to the static injectors. Those
 * injectors assign the fields directly, so both fields must be reachable from this package.
 */
package com.daldadex.iti.features.wayout.success;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WayoutSuccessFragment_MembersInjector implements MembersInjector<WayoutSuccessFragment> {
  private final Provider<WayoutSuccessViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public WayoutSuccessFragment_MembersInjector(Provider<WayoutSuccessViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(WayoutSuccessFragment instance) {
    // The view model is set before the router. Both providers are asked for a value again on every
    // injectMembers call.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(WayoutSuccessFragment instance, WayoutSuccessViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(WayoutSuccessFragment instance, ModularizationRouter router) {
    instance.router = router;
  }
}
