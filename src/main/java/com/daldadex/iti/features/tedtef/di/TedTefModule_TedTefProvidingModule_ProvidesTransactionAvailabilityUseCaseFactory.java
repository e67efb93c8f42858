/*
 * Builds a TransactionAvailabilityUseCase by passing a TedTefRepository to the module's
 * provideTransactionAvailabilityUseCase. get goes through provide, which fetches a repository from
 * its provider and then calls the static provideTransactionAvailabilityUseCase; the static method
 * also serves callers that already hold a repository, and its result is checked with
 * Preconditions.checkNotNullFromProvides.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository;
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory implements Factory<TransactionAvailabilityUseCase> {
  private final TedTefModule.TedTefProvidingModule module;

  private final Provider<TedTefRepository> repositoryProvider;

  public TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory(
      TedTefModule.TedTefProvidingModule module,
      Provider<TedTefRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionAvailabilityUseCase get() {
    return provide();
  }

  public TransactionAvailabilityUseCase provide() {
    // The repository is fetched on each call before the module runs, so a failure in that provider
    // surfaces here and the module is never reached.
    return provideTransactionAvailabilityUseCase(module, repositoryProvider.get());
  }

  public static TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory create(
      TedTefModule.TedTefProvidingModule module,
      Provider<TedTefRepository> repositoryProvider) {
    return new TedTefModule_TedTefProvidingModule_ProvidesTransactionAvailabilityUseCaseFactory(module, repositoryProvider);
  }

  public static TransactionAvailabilityUseCase provideTransactionAvailabilityUseCase(
      TedTefModule.TedTefProvidingModule instance, TedTefRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionAvailabilityUseCase(repository));
  }
}
