/*
 * Creates IncreasePixLimitsViewModel for the graph. get asks its two providers for an
 * IncreaseLimitUseCase and a PixLimitsMapper, in that order, and passes them with the stored
 * PixProvidingModule to providesIncreasePixLimitsViewModel. That method calls the module and
 * throws NullPointerException if it returns null. The use case is the type that
 * ProvidesIncreaseLimitUseCaseFactory produces from the same module over a PixKeyRepository.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper;
import com.daldadex.iti.common.domain.pixkey.usecase.IncreaseLimitUseCase;
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesIncreasePixLimitsViewModelFactory implements Factory<IncreasePixLimitsViewModel> {
  private final PixKeyModule.PixProvidingModule module;

  private final Provider<IncreaseLimitUseCase> increaseLimitUseCaseProvider;

  private final Provider<PixLimitsMapper> mapperProvider;

  public PixKeyModule_PixProvidingModule_ProvidesIncreasePixLimitsViewModelFactory(PixKeyModule.PixProvidingModule module, Provider<IncreaseLimitUseCase> increaseLimitUseCaseProvider, Provider<PixLimitsMapper> mapperProvider) {
    this.module = module;
    this.increaseLimitUseCaseProvider = increaseLimitUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Every call returns the module's result anew, so if the module builds a new view model each
   * time, get does too.
   */
  @Override
  public IncreasePixLimitsViewModel get() {
    return providesIncreasePixLimitsViewModel(module, increaseLimitUseCaseProvider.get(), mapperProvider.get());
  }

  public static PixKeyModule_PixProvidingModule_ProvidesIncreasePixLimitsViewModelFactory create(PixKeyModule.PixProvidingModule module, Provider<IncreaseLimitUseCase> increaseLimitUseCaseProvider, Provider<PixLimitsMapper> mapperProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesIncreasePixLimitsViewModelFactory(module, increaseLimitUseCaseProvider, mapperProvider);
  }

  public static IncreasePixLimitsViewModel providesIncreasePixLimitsViewModel(PixKeyModule.PixProvidingModule instance, IncreaseLimitUseCase increaseLimitUseCase, PixLimitsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesIncreasePixLimitsViewModel(increaseLimitUseCase, mapper));
  }
}
