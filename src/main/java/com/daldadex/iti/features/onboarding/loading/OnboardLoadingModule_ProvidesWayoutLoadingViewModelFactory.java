/*
 * Supplies an OnboardLoadingViewModel by calling
 * OnboardLoadingModule.provideOnboardLoadingViewModel with a mapper taken from the held Provider.
 * The result passes through Preconditions.checkNotNullFromProvides, so a null from the module
 * method throws at once instead of being handed on. get() repeats both steps on every call, with
 * no caching.
 */
package com.daldadex.iti.features.onboarding.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory implements Factory<OnboardLoadingViewModel> {
  private final OnboardLoadingModule module;

  private final Provider<OnboardLoadingViewStateMapper> mapperProvider;

  public OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory(OnboardLoadingModule module,
      Provider<OnboardLoadingViewStateMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OnboardLoadingViewModel get() {
    return provideWayoutLoadingViewModel(module, mapperProvider.get());
  }

  /**
   * Builds a new factory each call around the given module and mapper Provider.
   */
  public static OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory create(
      OnboardLoadingModule module, Provider<OnboardLoadingViewStateMapper> mapperProvider) {
    return new OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory(module, mapperProvider);
  }

  public static OnboardLoadingViewModel provideWayoutLoadingViewModel(
      OnboardLoadingModule instance, OnboardLoadingViewStateMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardLoadingViewModel(mapper));
  }
}
