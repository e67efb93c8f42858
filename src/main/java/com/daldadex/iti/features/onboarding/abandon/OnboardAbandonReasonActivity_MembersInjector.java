/*
 * Supplies an OnboardAbandonReasonActivity with its view model and a ModularizationRouter. create
 * forwards to the constructor. injectMembers obtains the view model first and the router second,
 * each from its own provider, and writes them through static setters. The view model is whatever
 * its provider returns, so whether each activity gets its own instance depends on that provider.
 */
package com.daldadex.iti.features.onboarding.abandon;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardAbandonReasonActivity_MembersInjector implements MembersInjector<OnboardAbandonReasonActivity> {
  private final Provider<OnboardAbandonReasonViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public OnboardAbandonReasonActivity_MembersInjector(Provider<OnboardAbandonReasonViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OnboardAbandonReasonActivity> create(Provider<OnboardAbandonReasonViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider) {
    return new OnboardAbandonReasonActivity_MembersInjector(viewModelProvider, routerProvider);
  }

  @Override
  public void injectMembers(OnboardAbandonReasonActivity instance) {
    // If getting the view model fails, the router field is left as it was.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }
  public static void injectViewModel(OnboardAbandonReasonActivity instance,
      OnboardAbandonReasonViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(OnboardAbandonReasonActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
