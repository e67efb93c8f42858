/*
 * Supplies TransactionSimulateRechargeUseCase instances from a RechargeRepository. get() resolves
 * the repository and passes it to the module's createTransactionSimulateRechargeUseCase, rejecting
 * a null result. The result feeds the simulate slot of the TransactionRechargeUseCase factory in
 * this package, and nothing is cached between calls.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.domain.recharge.usecases.TransactionSimulateRechargeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesTransactionSimulateRechargeUseCaseFactory implements Factory<TransactionSimulateRechargeUseCase> {
  private final CellphoneModule.ProvidingModule module;

  private final Provider<RechargeRepository> rechargeRepositoryProvider;

  @Override
  public TransactionSimulateRechargeUseCase get() {
    return provideTransactionSimulateRechargeUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesTransactionSimulateRechargeUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> rechargeRepositoryProvider) {
    this.module = module;
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
  }

  public TransactionSimulateRechargeUseCase provideTransactionSimulateRechargeUseCase() {
    // Each call asks the provider for a repository and then calls the module; this factory adds no
    // reuse of its own.
    return proxyProvideTransactionSimulateRechargeUseCase(module, rechargeRepositoryProvider.get());
  }

  public static  CellphoneModule_ProvidingModule_ProvidesTransactionSimulateRechargeUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> rechargeRepositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesTransactionSimulateRechargeUseCaseFactory(module, rechargeRepositoryProvider);
  }

  public static TransactionSimulateRechargeUseCase proxyProvideTransactionSimulateRechargeUseCase(CellphoneModule.ProvidingModule module,
      RechargeRepository rechargeRepository) {
    // NullPointerException is thrown here if the module returns null, so a missing use case fails
    // at injection rather than at first use.
    return Preconditions.checkNotNull(module.createTransactionSimulateRechargeUseCase(rechargeRepository));
  }
}
