/*
 * Sets the viewModel and router fields of an existing WayoutActivity. injectMembers pulls a fresh
 * value from each stored Provider on every call and hands it to the matching static setter, which
 * can also be called alone with a value already in hand.
 */
package com.daldadex.iti.features.wayout.capture;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WayoutActivity_MembersInjector implements MembersInjector<WayoutActivity> {
  private Provider<WayoutViewModel> viewModelProvider;

  private Provider<ModularizationRouter> routerProvider;

  /**
   * Leaves both providers null; injectMembers needs the two-argument constructor.
   */
  public WayoutActivity_MembersInjector() {}

  public WayoutActivity_MembersInjector(Provider<WayoutViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(WayoutActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(WayoutActivity instance, WayoutViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(WayoutActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
