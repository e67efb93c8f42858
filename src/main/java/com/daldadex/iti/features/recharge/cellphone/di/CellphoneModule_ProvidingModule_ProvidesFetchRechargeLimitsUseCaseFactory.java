/*
 * Builds FetchRechargeLimitsUseCase objects for injection from three dependencies: a
 * LimitsRepository, a GetClientDataAndCreateSourceHolderUseCase and a SessionProvider. get() runs
 * provideFetchRechargeLimitsUseCase, which pulls one instance from each provider and hands them,
 * with the module, to the static proxy method. There the module builds the use case and a null
 * result is rejected. Nothing is stored between calls, so each get() resolves all three providers
 * again.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.data.limits.LimitsRepository;
import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.limits.usecases.FetchRechargeLimitsUseCase;
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory implements Factory<FetchRechargeLimitsUseCase> {
  private CellphoneModule.ProvidingModule module;

  /**
   * Queried on every get(); whether that yields a shared or a fresh repository depends on the
   * provider supplied to the constructor.
   */
  private Provider<LimitsRepository> limitsRepositoryProvider;

  private Provider<GetClientDataAndCreateSourceHolderUseCase> getClientDataProvider;

  private Provider<SessionProvider> sessionProviderProvider;

  public CellphoneModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory(
      CellphoneModule.ProvidingModule module,
      Provider<LimitsRepository> limitsRepositoryProvider,
      Provider<GetClientDataAndCreateSourceHolderUseCase> getClientDataProvider,
      Provider<SessionProvider> sessionProviderProvider) {
    this.module = module;
    this.limitsRepositoryProvider = limitsRepositoryProvider;
    this.getClientDataProvider = getClientDataProvider;
    this.sessionProviderProvider = sessionProviderProvider;
  }

  public static CellphoneModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory create(
      CellphoneModule.ProvidingModule module,
      Provider<LimitsRepository> limitsRepositoryProvider,
      Provider<GetClientDataAndCreateSourceHolderUseCase> getClientDataProvider,
      Provider<SessionProvider> sessionProviderProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesFetchRechargeLimitsUseCaseFactory(
        module, limitsRepositoryProvider, getClientDataProvider, sessionProviderProvider);
  }

  @Override
  public FetchRechargeLimitsUseCase get() {
    return provideFetchRechargeLimitsUseCase();
  }

  public FetchRechargeLimitsUseCase provideFetchRechargeLimitsUseCase() {
    // Java evaluates arguments left to right, so the limits repository is resolved first, then the
    // client-data use case, then the session provider. If any provider throws, the later ones are
    // not asked and the module method is not reached.
    return proxyProvideFetchRechargeLimitsUseCase(
        module,
        limitsRepositoryProvider.get(),
        getClientDataProvider.get(),
        sessionProviderProvider.get());
  }

  public static FetchRechargeLimitsUseCase proxyProvideFetchRechargeLimitsUseCase(
      CellphoneModule.ProvidingModule module,
      LimitsRepository limitsRepository,
      GetClientDataAndCreateSourceHolderUseCase getClientData,
      SessionProvider sessionProvider) {
    // A null from createFetchRechargeLimitsUseCase raises NullPointerException here instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.createFetchRechargeLimitsUseCase(
            limitsRepository,
            getClientData,
            sessionProvider));
  }
}
