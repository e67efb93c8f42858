/*
 * Supplies PrepaidGetCardPasswordUseCase, built from the prepaid repository together with
 * PrepaidSimulateGetCardPasswordUseCase. Construction only records the module and the two
 * providers. get() resolves the repository, then the simulate use case, and hands them to the
 * static provideCardPasswordUseCase. That method calls the module method and throws if it returns
 * null. How the two inputs are combined is left to the module.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetCardPasswordUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateGetCardPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidCardPasswordUseCaseFactory implements Factory<PrepaidGetCardPasswordUseCase> {
  private final PrepaidModule.ProvidingModule module;

  private final Provider<PrepaidRepository> repositoryProvider;

  /**
   * Provider for the module method's second argument; it is resolved on every get(), together with
   * the repository.
   */
  private final Provider<PrepaidSimulateGetCardPasswordUseCase> simulateGetCardPasswordUseCaseProvider;

  public PrepaidModule_ProvidingModule_ProvidePrepaidCardPasswordUseCaseFactory(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider,
      Provider<PrepaidSimulateGetCardPasswordUseCase> simulateGetCardPasswordUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.simulateGetCardPasswordUseCaseProvider = simulateGetCardPasswordUseCaseProvider;
  }

  @Override
  public PrepaidGetCardPasswordUseCase get() {
    return provideCardPasswordUseCase(module, repositoryProvider.get(), simulateGetCardPasswordUseCaseProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static PrepaidModule_ProvidingModule_ProvidePrepaidCardPasswordUseCaseFactory create(
      PrepaidModule.ProvidingModule module, Provider<PrepaidRepository> repositoryProvider,
      Provider<PrepaidSimulateGetCardPasswordUseCase> simulateGetCardPasswordUseCaseProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidCardPasswordUseCaseFactory(module, repositoryProvider, simulateGetCardPasswordUseCaseProvider);
  }

  /**
   * For callers that already hold both dependencies. The module's result passes through
   * Preconditions.checkNotNull.
   */
  public static PrepaidGetCardPasswordUseCase provideCardPasswordUseCase(
      PrepaidModule.ProvidingModule instance, PrepaidRepository repository,
      PrepaidSimulateGetCardPasswordUseCase simulateGetCardPasswordUseCase) {
    return Preconditions.checkNotNull(instance.provideCardPasswordUseCase(repository, simulateGetCardPasswordUseCase));
  }
}
