/*
 * Supplies LoadingViewModel objects by passing a LoadingViewStateMapper to
 * OnboardLoadingModule.providesWayoutLoadingViewModel. The module and the mapper provider are
 * fixed at construction, and create is only a static route to the constructor. Each get resolves a
 * mapper and calls the static provideLoadingViewModel.
 */
package com.daldadex.iti.features.wayout.di;

import com.daldadex.iti.features.wayout.loading.LoadingViewModel;
import com.daldadex.iti.features.wayout.loading.LoadingViewStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WayoutModule_OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory implements Factory<LoadingViewModel> {
  private final WayoutModule.OnboardLoadingModule module;

  private final Provider<LoadingViewStateMapper> mapperProvider;

  public WayoutModule_OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory(WayoutModule.OnboardLoadingModule module,
      Provider<LoadingViewStateMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadingViewModel get() {
    // The mapper is requested anew on each call, so whether two view models share a mapper depends
    // on that provider's scoping, not on this factory.
    return provideLoadingViewModel(module, mapperProvider.get());
  }

  public static WayoutModule_OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory create(WayoutModule.OnboardLoadingModule module,
      Provider<LoadingViewStateMapper> mapperProvider) {
    return new WayoutModule_OnboardLoadingModule_ProvidesWayoutLoadingViewModelFactory(module, mapperProvider);
  }

  public static LoadingViewModel provideLoadingViewModel(WayoutModule.OnboardLoadingModule instance,
      LoadingViewStateMapper mapper) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesWayoutLoadingViewModel(mapper));
  }
}
