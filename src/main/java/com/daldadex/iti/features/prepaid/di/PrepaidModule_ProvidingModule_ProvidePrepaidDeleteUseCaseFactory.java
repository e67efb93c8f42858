/*
 * Supplies PrepaidDeleteCardUseCase, built from the prepaid repository and
 * PrepaidSimulateDeleteCardUseCase. The module and both providers are stored at construction.
 * get() resolves the repository, then the simulate use case, and forwards them to the static
 * provideDeleteUseCase, which calls the module and throws on a null result. The resulting use case
 * is the input that the card-cancel view model factory in this package asks for.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidDeleteCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateDeleteCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidDeleteUseCaseFactory implements Factory<PrepaidDeleteCardUseCase> {
  private final PrepaidModule.ProvidingModule module;

  private final Provider<PrepaidRepository> repositoryProvider;

  /**
   * Resolved on every get() alongside the repository; the provider's own scope, not this class,
   * decides whether instances are shared.
   */
  private final Provider<PrepaidSimulateDeleteCardUseCase> simulateDeleteCardUseCaseProvider;

  public PrepaidModule_ProvidingModule_ProvidePrepaidDeleteUseCaseFactory(PrepaidModule.ProvidingModule module,
      Provider<PrepaidRepository> repositoryProvider,
      Provider<PrepaidSimulateDeleteCardUseCase> simulateDeleteCardUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.simulateDeleteCardUseCaseProvider = simulateDeleteCardUseCaseProvider;
  }

  @Override
  public PrepaidDeleteCardUseCase get() {
    return provideDeleteUseCase(module, repositoryProvider.get(), simulateDeleteCardUseCaseProvider.get());
  }

  /**
   * Same arguments and order as the constructor; returns a new factory per call.
   */
  public static PrepaidModule_ProvidingModule_ProvidePrepaidDeleteUseCaseFactory create(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider,
      Provider<PrepaidSimulateDeleteCardUseCase> simulateDeleteCardUseCaseProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidDeleteUseCaseFactory(module, repositoryProvider, simulateDeleteCardUseCaseProvider);
  }

  /**
   * For callers that already hold both dependencies. The module's result passes through
   * Preconditions.checkNotNull.
   */
  public static PrepaidDeleteCardUseCase provideDeleteUseCase(PrepaidModule.ProvidingModule instance,
      PrepaidRepository repository,
      PrepaidSimulateDeleteCardUseCase simulateDeleteCardUseCase) {
    return Preconditions.checkNotNull(instance.provideDeleteUseCase(repository, simulateDeleteCardUseCase));
  }
}
