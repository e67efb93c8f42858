/*
 * Supplies FetchProductsUseCase instances on demand. get() resolves a RechargeRepository from its
 * provider, passes it to the module's createFetchProductsUseCase and rejects a null result. The
 * factory keeps no cache, so every get() repeats both steps.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory implements Factory<FetchProductsUseCase> {
  private CellphoneModule.ProvidingModule module;

  private Provider<RechargeRepository> repositoryProvider;

  public CellphoneModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory(CellphoneModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static CellphoneModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory create(CellphoneModule.ProvidingModule module, Provider<RechargeRepository> repositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesFetchProductsUseCaseFactory(module, repositoryProvider);
  }

  @Override
  public FetchProductsUseCase get() {
    return provideFetchProductsUseCase();
  }

  public FetchProductsUseCase provideFetchProductsUseCase() {
    // The repository is resolved again on each call. Any reuse of one repository comes from the
    // provider passed in, not from this class.
    return proxyProvideFetchProductsUseCase(module, repositoryProvider.get());
  }

  public static FetchProductsUseCase proxyProvideFetchProductsUseCase(CellphoneModule.ProvidingModule module, RechargeRepository repository) {
    // checkNotNull throws NullPointerException when the module returns null, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(module.createFetchProductsUseCase(repository));
  }
}
