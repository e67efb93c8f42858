/*
 * Supplies WayoutSuccessViewModel objects by calling
 * WayoutSuccessModule.providesWayoutSuccessViewModel with a WayoutSuccessStateMapper, a
 * ClearOnboardUserDataUseCase and a WayoutLocalRepository. Construction, directly or through
 * create, only records the module and the three providers. Each get resolves all three afresh and
 * delegates to the static provideWayoutSuccessViewModel, which calls the module.
 */
package com.daldadex.iti.features.wayout.di;

import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository;
import com.daldadex.iti.features.wayout.success.WayoutSuccessStateMapper;
import com.daldadex.iti.features.wayout.success.WayoutSuccessViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WayoutModule_WayoutSuccessModule_ProvidesWayoutSuccessViewModelFactory implements Factory<WayoutSuccessViewModel> {
  /**
   * A single module object serves every get call, so every view model from this factory comes from
   * the same module instance.
   */
  private final WayoutModule.WayoutSuccessModule module;

  private final Provider<WayoutSuccessStateMapper> mapperProvider;

  private final Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider;

  private final Provider<WayoutLocalRepository> repositoryProvider;

  public WayoutModule_WayoutSuccessModule_ProvidesWayoutSuccessViewModelFactory(
      WayoutModule.WayoutSuccessModule module, Provider<WayoutSuccessStateMapper> mapperProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<WayoutLocalRepository> repositoryProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.clearOnboardUserDataUseCaseProvider = clearOnboardUserDataUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WayoutSuccessViewModel get() {
    // Arguments are evaluated left to right, so the mapper is fetched first and the repository
    // last; an exception from an earlier provider means the later ones are never asked.
    return provideWayoutSuccessViewModel(module, mapperProvider.get(), clearOnboardUserDataUseCaseProvider.get(), repositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no caching or checks.
   */
  public static WayoutModule_WayoutSuccessModule_ProvidesWayoutSuccessViewModelFactory create(
      WayoutModule.WayoutSuccessModule module, Provider<WayoutSuccessStateMapper> mapperProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<WayoutLocalRepository> repositoryProvider) {
    return new WayoutModule_WayoutSuccessModule_ProvidesWayoutSuccessViewModelFactory(module, mapperProvider, clearOnboardUserDataUseCaseProvider, repositoryProvider);
  }

  /**
   * Can be called directly with resolved values, skipping the providers. The module's result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WayoutSuccessViewModel provideWayoutSuccessViewModel(WayoutModule.WayoutSuccessModule instance,
      WayoutSuccessStateMapper mapper, ClearOnboardUserDataUseCase clearOnboardUserDataUseCase,
      WayoutLocalRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesWayoutSuccessViewModel(mapper, clearOnboardUserDataUseCase, repository));
  }
}
