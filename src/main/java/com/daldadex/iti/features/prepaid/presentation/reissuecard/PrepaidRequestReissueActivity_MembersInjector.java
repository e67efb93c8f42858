/*
 * Injects the four fields PrepaidRequestReissueActivity needs: its view model, two routers of
 * different types and the analytics tracker. create stores a Provider for each, and injectMembers
 * reads them in declaration order and assigns each value through its own static setter.
 */
package com.daldadex.iti.features.prepaid.presentation.reissuecard;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.core.router.PrepaidV4ModularizationRouter;
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidRequestReissueActivity_MembersInjector implements MembersInjector<PrepaidRequestReissueActivity> {
  private final Provider<PrepaidRequestReissueViewModel> viewModelProvider;

  /**
   * The two routers are kept apart by type: router takes the PrepaidV4ModularizationRouter binding
   * and modularizationRouter takes the ModularizationRouter one.
   */
  private final Provider<PrepaidV4ModularizationRouter> routerProvider;

  private final Provider<ModularizationRouter> modularizationRouterProvider;

  private final Provider<PrepaidAnalytics> trackerProvider;

  public PrepaidRequestReissueActivity_MembersInjector(Provider<PrepaidRequestReissueViewModel> viewModelProvider, Provider<PrepaidV4ModularizationRouter> routerProvider, Provider<ModularizationRouter> modularizationRouterProvider, Provider<PrepaidAnalytics> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.modularizationRouterProvider = modularizationRouterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PrepaidRequestReissueActivity> create(Provider<PrepaidRequestReissueViewModel> viewModelProvider, Provider<PrepaidV4ModularizationRouter> routerProvider, Provider<ModularizationRouter> modularizationRouterProvider, Provider<PrepaidAnalytics> trackerProvider) {
    return new PrepaidRequestReissueActivity_MembersInjector(viewModelProvider, routerProvider, modularizationRouterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PrepaidRequestReissueActivity instance) {
    // Fields are assigned in the order view model, router, modularization router, tracker. A
    // Provider that throws leaves the later fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectModularizationRouter(instance, modularizationRouterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(PrepaidRequestReissueActivity instance, PrepaidRequestReissueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Takes PrepaidV4ModularizationRouter, not ModularizationRouter, to match the activity's router
   * field; the other router goes through injectModularizationRouter.
   */
  public static void injectRouter(PrepaidRequestReissueActivity instance, PrepaidV4ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectModularizationRouter(PrepaidRequestReissueActivity instance, ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }

  /**
   * Static, like the other setters, so a single field can be filled without a Provider.
   */
  public static void injectTracker(PrepaidRequestReissueActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }
}
