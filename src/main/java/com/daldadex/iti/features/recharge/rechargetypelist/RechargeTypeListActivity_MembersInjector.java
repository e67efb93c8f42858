/*
 * Fills the router and view model fields of a RechargeTypeListActivity from two providers, router
 * first, by writing the fields directly.
 */
package com.daldadex.iti.features.recharge.rechargetypelist;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeTypeListActivity_MembersInjector implements MembersInjector<RechargeTypeListActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<RechargeTypeListViewModel> viewModelProvider;

  public RechargeTypeListActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<RechargeTypeListViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RechargeTypeListActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field assignment requires viewModel and router to stay visible to this package in the
   * activity.
   */
  public static void injectViewModel(RechargeTypeListActivity instance,
      RechargeTypeListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(RechargeTypeListActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
