/*
 * Provides FetchRechargeLimitsUseCase, which RechargeModule.ProvidingModule builds from a
 * LimitsRepository, a GetClientDataAndCreateSourceHolderUseCase and a SessionProvider. Each
 * dependency sits behind its own javax.inject Provider. get() resolves all three and routes them
 * with the module through the static provide method, which rejects a null. The
 * GetClientDataAndCreateSourceHolderUseCase input is the type produced by its own factory in this
 * package, itself built from GetClientUseCase and two account use cases.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.data.limits.LimitsRepository;
import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.limits.usecases.FetchRechargeLimitsUseCase;
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory implements Factory<FetchRechargeLimitsUseCase> {
  private RechargeModule.ProvidingModule module;

  private Provider<LimitsRepository> limitsRepositoryProvider;

  private Provider<GetClientDataAndCreateSourceHolderUseCase> getClientDataAndCreateSourceHolderUseCaseProvider;

  /**
   * A Provider that yields a SessionProvider, not the session itself; get() unwraps one level
   * before the module sees it.
   */
  private Provider<SessionProvider> sessionProvider;

  public RechargeModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory(
      RechargeModule.ProvidingModule module,
      Provider<LimitsRepository> limitsRepositoryProvider,
      Provider<GetClientDataAndCreateSourceHolderUseCase> getClientDataAndCreateSourceHolderUseCaseProvider,
      Provider<SessionProvider> sessionProvider) {
    this.module = module;
    this.limitsRepositoryProvider = limitsRepositoryProvider;
    this.getClientDataAndCreateSourceHolderUseCaseProvider = getClientDataAndCreateSourceHolderUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  public static RechargeModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory create(
      RechargeModule.ProvidingModule module,
      Provider<LimitsRepository> limitsRepositoryProvider,
      Provider<GetClientDataAndCreateSourceHolderUseCase> getClientDataAndCreateSourceHolderUseCaseProvider,
      Provider<SessionProvider> sessionProvider) {
    return new RechargeModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory(module, limitsRepositoryProvider, getClientDataAndCreateSourceHolderUseCaseProvider, sessionProvider);
  }

  @Override
  public FetchRechargeLimitsUseCase get() {
    // Providers are resolved left to right, repository first and session last, and again on every
    // call, so nothing is cached between requests here.
    return provideFetchRechargeLimitsUseCase(module, limitsRepositoryProvider.get(), getClientDataAndCreateSourceHolderUseCaseProvider.get(), sessionProvider.get());
  }

  public static FetchRechargeLimitsUseCase provideFetchRechargeLimitsUseCase(
      RechargeModule.ProvidingModule instance,
      LimitsRepository repository,
      GetClientDataAndCreateSourceHolderUseCase getClientDataAndCreateSourceHolderUseCase,
      SessionProvider sessionProvider) {
    // checkNotNull turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFetchRechargeLimitsUseCase(repository, getClientDataAndCreateSourceHolderUseCase, sessionProvider));
  }
}
