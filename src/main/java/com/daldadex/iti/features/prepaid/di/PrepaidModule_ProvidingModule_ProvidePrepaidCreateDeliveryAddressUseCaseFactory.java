/*
 * Supplies PrepaidCreateDeliveryAddressUseCase, whose only input is the prepaid repository. get()
 * resolves the repository provider and forwards to the static provideCreateDeliveryAddressUseCase,
 * which calls the module. The resulting use case is one of the two inputs of the delivery-address
 * view model factory in this package.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCreateDeliveryAddressUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidCreateDeliveryAddressUseCaseFactory implements Factory<PrepaidCreateDeliveryAddressUseCase> {
  private final PrepaidModule.ProvidingModule module;

  private final Provider<PrepaidRepository> repositoryProvider;

  /**
   * Stores the module and provider as given; no provider is called during construction.
   */
  public PrepaidModule_ProvidingModule_ProvidePrepaidCreateDeliveryAddressUseCaseFactory(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrepaidCreateDeliveryAddressUseCase get() {
    // The repository is fetched on each call rather than at construction, so the factory can be
    // built before any repository has been created.
    return provideCreateDeliveryAddressUseCase(module, repositoryProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidCreateDeliveryAddressUseCaseFactory create(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidCreateDeliveryAddressUseCaseFactory(module, repositoryProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull before it is returned.
   */
  public static PrepaidCreateDeliveryAddressUseCase provideCreateDeliveryAddressUseCase(
      PrepaidModule.ProvidingModule instance, PrepaidRepository repository) {
    return Preconditions.checkNotNull(instance.provideCreateDeliveryAddressUseCase(repository));
  }
}
