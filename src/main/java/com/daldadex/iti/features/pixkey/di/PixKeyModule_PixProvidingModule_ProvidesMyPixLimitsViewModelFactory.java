/*
 * Supplies AdjustLimitsViewModel to the graph through
 * PixProvidingModule.providesMyPixLimitsViewModel. get reads an AdjustLimitUseCase, a
 * PixLimitsMapper and a FetchLimitsUseCase from its providers, in that order, and passes them with
 * the held module to the static helper. The helper calls the module and throws
 * NullPointerException if it returns null. The two use case types match what
 * ProvidesAdjustLimitUseCaseFactory and ProvidesFetchLimitsUseCaseFactory produce from the same
 * module over a PixKeyRepository.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper;
import com.daldadex.iti.common.domain.pixkey.usecase.AdjustLimitUseCase;
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase;
import com.daldadex.iti.features.pixkey.ui.mypixlimits.AdjustLimitsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesMyPixLimitsViewModelFactory implements Factory<AdjustLimitsViewModel> {
  private final PixKeyModule.PixProvidingModule module;

  private final Provider<AdjustLimitUseCase> adjustLimitUseCaseProvider;

  private final Provider<PixLimitsMapper> mapperProvider;

  private final Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider;

  public PixKeyModule_PixProvidingModule_ProvidesMyPixLimitsViewModelFactory(PixKeyModule.PixProvidingModule module, Provider<AdjustLimitUseCase> adjustLimitUseCaseProvider, Provider<PixLimitsMapper> mapperProvider, Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider) {
    this.module = module;
    this.adjustLimitUseCaseProvider = adjustLimitUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.fetchLimitsUseCaseProvider = fetchLimitsUseCaseProvider;
  }

  @Override
  public AdjustLimitsViewModel get() {
    // The argument order must match the module method's parameters: adjust use case, mapper, fetch
    // use case.
    return providesMyPixLimitsViewModel(module, adjustLimitUseCaseProvider.get(), mapperProvider.get(), fetchLimitsUseCaseProvider.get());
  }

  /**
   * Holds the providers without calling them; values are drawn on get.
   */
  public static PixKeyModule_PixProvidingModule_ProvidesMyPixLimitsViewModelFactory create(PixKeyModule.PixProvidingModule module, Provider<AdjustLimitUseCase> adjustLimitUseCaseProvider, Provider<PixLimitsMapper> mapperProvider, Provider<FetchLimitsUseCase> fetchLimitsUseCaseProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesMyPixLimitsViewModelFactory(module, adjustLimitUseCaseProvider, mapperProvider, fetchLimitsUseCaseProvider);
  }

  public static AdjustLimitsViewModel providesMyPixLimitsViewModel(PixKeyModule.PixProvidingModule instance, AdjustLimitUseCase adjustLimitUseCase, PixLimitsMapper mapper, FetchLimitsUseCase fetchLimitsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyPixLimitsViewModel(adjustLimitUseCase, mapper, fetchLimitsUseCase));
  }
}
