/*
 * Supplies FetchPossibilitiesUseCase instances to Dagger by asking the ProvidingModule to build
 * one from a DigitalWithdrawalRepository. A call to get goes through
 * provideFetchPossibilitiesUseCase, which resolves the repository provider and hands module and
 * repository to the static proxy, where the module's result is null-checked. The factory caches
 * nothing, so each get asks the module again.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchPossibilitiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesFetchPossibilitiesUseCaseFactory implements Factory<FetchPossibilitiesUseCase> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  private final Provider<DigitalWithdrawalRepository> repositoryProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesFetchPossibilitiesUseCaseFactory(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<DigitalWithdrawalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPossibilitiesUseCase get() {
    return provideFetchPossibilitiesUseCase();
  }

  public FetchPossibilitiesUseCase provideFetchPossibilitiesUseCase() {
    // The repository provider is resolved on every call, so whether the repository is fresh or
    // shared depends on how that provider is bound.
    return proxyProvidesFetchPossibilitiesUseCase(module, repositoryProvider.get());
  }

  public static DigitalWithdrawalModule_ProvidingModule_ProvidesFetchPossibilitiesUseCaseFactory create(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<DigitalWithdrawalRepository> repositoryProvider) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesFetchPossibilitiesUseCaseFactory(module, repositoryProvider);
  }

  public static FetchPossibilitiesUseCase proxyProvidesFetchPossibilitiesUseCase(
      DigitalWithdrawalModule.ProvidingModule instance,
      DigitalWithdrawalRepository repository) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchPossibilitiesUseCase(repository));
  }
}
