/*
 * Builds a PrepaidTemporaryUnlockCardUseCase for the Dagger graph. It takes a PrepaidRepository
 * and a PrepaidSimulateTemporaryUnlockCardUseCase from their providers and passes both to the
 * module's providePrepaidTemporaryUnlockCardUseCase. A call to get() goes through
 * createTemporaryUnlockCardUseCase() to the static provideTemporaryUnlockCardUseCase. Code that
 * already holds both dependencies can call that static method directly. The factory caches
 * nothing, so each get() resolves both providers again and asks the module for a fresh result.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateTemporaryUnlockCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidTemporaryUnlockCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryUnlockCardUseCaseFactory implements Factory {
  /**
   * Module instance that does the real construction; every call on this factory reuses it.
   */
  private PrepaidModule.ProvidingModule providingModule;

  private Provider<PrepaidRepository> repositoryProvider;

  private Provider<PrepaidSimulateTemporaryUnlockCardUseCase> simulateUseCaseProvider;

  public PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryUnlockCardUseCaseFactory(PrepaidModule.ProvidingModule providingModule, Provider<PrepaidRepository> repositoryProvider, Provider<PrepaidSimulateTemporaryUnlockCardUseCase> simulateUseCaseProvider) {
    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
    this.simulateUseCaseProvider = simulateUseCaseProvider;
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryUnlockCardUseCaseFactory create(PrepaidModule.ProvidingModule providingModule, Provider<PrepaidRepository> repositoryProvider, Provider<PrepaidSimulateTemporaryUnlockCardUseCase> simulateUseCaseProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryUnlockCardUseCaseFactory(providingModule, repositoryProvider, simulateUseCaseProvider);
  }

  @Override
  public Object get() {
    return createTemporaryUnlockCardUseCase();
  }

  public PrepaidTemporaryUnlockCardUseCase createTemporaryUnlockCardUseCase() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // simulate use case provider.
    return provideTemporaryUnlockCardUseCase(providingModule, repositoryProvider.get(), simulateUseCaseProvider.get());
  }

  public static PrepaidTemporaryUnlockCardUseCase provideTemporaryUnlockCardUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository, PrepaidSimulateTemporaryUnlockCardUseCase simulateUseCase) {
    // checkNotNull turns a null result from the module into an immediate NullPointerException, so
    // null never enters the graph.
    return Preconditions.checkNotNull(providingModule.providePrepaidTemporaryUnlockCardUseCase(repository, simulateUseCase));
  }
}
