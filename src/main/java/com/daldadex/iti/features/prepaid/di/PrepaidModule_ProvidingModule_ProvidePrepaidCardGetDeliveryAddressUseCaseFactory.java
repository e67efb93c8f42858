/*
 * Supplies PrepaidGetCardDeliveryAddressUseCase from the prepaid repository and a
 * PrepaidDeliveryAddressVOMapper. The module and the two providers are kept as fields. get()
 * resolves the repository first, then the mapper, and forwards both to the static
 * provideGetDeliveryAddressUseCase. That method invokes the module and throws on a null result.
 * The same mapper type also feeds the person-address use case factory in this package.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetCardDeliveryAddressUseCase;
import com.daldadex.iti.features.prepaid.model.mapper.PrepaidDeliveryAddressVOMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidCardGetDeliveryAddressUseCaseFactory implements Factory<PrepaidGetCardDeliveryAddressUseCase> {
  private PrepaidModule.ProvidingModule module;

  private Provider<PrepaidRepository> repositoryProvider;

  private Provider<PrepaidDeliveryAddressVOMapper> mapperProvider;

  /**
   * Only stores references; nothing is resolved until get() is called.
   */
  public PrepaidModule_ProvidingModule_ProvidePrepaidCardGetDeliveryAddressUseCaseFactory(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider,
      Provider<PrepaidDeliveryAddressVOMapper> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidCardGetDeliveryAddressUseCaseFactory create(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider,
      Provider<PrepaidDeliveryAddressVOMapper> mapperProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidCardGetDeliveryAddressUseCaseFactory(module, repositoryProvider, mapperProvider);
  }

  @Override
  public PrepaidGetCardDeliveryAddressUseCase get() {
    // Both providers are resolved on each call; this class keeps no use case between calls.
    return provideGetDeliveryAddressUseCase(module, repositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Builds the use case from dependencies already in hand. The module's result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static PrepaidGetCardDeliveryAddressUseCase provideGetDeliveryAddressUseCase(
      PrepaidModule.ProvidingModule instance, PrepaidRepository repository,
      PrepaidDeliveryAddressVOMapper mapper) {
    return Preconditions.checkNotNull(instance.provideGetDeliveryAddressUseCase(repository, mapper));
  }
}
