/*
 * Supplies FetchFlowDataUseCase from a DigitalWithdrawalModule.ProvidingModule instance and a
 * DigitalWithdrawalRepository. get() resolves the repository from its provider and hands both to
 * the static proxy. The proxy calls provideFetchFlowDataUseCase and rejects a null result.
 * create() wraps the constructor.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchFlowDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesFetchFlowDataUseCaseFactory implements Factory<FetchFlowDataUseCase> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  /**
   * The repository is requested on each get() call, so whether use cases share one repository
   * depends on how that binding is scoped.
   */
  private final Provider<DigitalWithdrawalRepository> repositoryProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesFetchFlowDataUseCaseFactory(
      DigitalWithdrawalModule.ProvidingModule module, Provider<DigitalWithdrawalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchFlowDataUseCase get() {
    return proxyProvidesFetchFlowDataUseCase(module, repositoryProvider.get());
  }

  public static DigitalWithdrawalModule_ProvidingModule_ProvidesFetchFlowDataUseCaseFactory create(
      DigitalWithdrawalModule.ProvidingModule module, Provider<DigitalWithdrawalRepository> repositoryProvider) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesFetchFlowDataUseCaseFactory(module, repositoryProvider);
  }

  public static FetchFlowDataUseCase proxyProvidesFetchFlowDataUseCase(DigitalWithdrawalModule.ProvidingModule instance,
      DigitalWithdrawalRepository repository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // caller of get() receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchFlowDataUseCase(repository));
  }
}
