/*
 * Supplies TransactionConfirmRechargeUseCase instances from a RechargeRepository. get() resolves
 * the repository and passes it to the module's createTransactionConfirmRechargeUseCase, rejecting
 * a null result. The TransactionRechargeUseCase factory in this package takes this type as its
 * first input.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.RechargeRepository;
import com.daldadex.iti.domain.recharge.usecases.TransactionConfirmRechargeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesTransactionConfirmRechargeUseCaseFactory implements Factory<TransactionConfirmRechargeUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * The simulate-recharge factory uses the same repository type.
   */
  private final Provider<RechargeRepository> rechargeRepositoryProvider;

  @Override
  public TransactionConfirmRechargeUseCase get() {
    return provideTransactionConfirmRechargeUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesTransactionConfirmRechargeUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> rechargeRepositoryProvider) {
    this.module = module;
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
  }

  public TransactionConfirmRechargeUseCase provideTransactionConfirmRechargeUseCase() {
    // The repository is resolved on each call before the module runs; a provider exception leaves
    // the module uncalled.
    return proxyProvideTransactionConfirmRechargeUseCase(module, rechargeRepositoryProvider.get());
  }

  public static  CellphoneModule_ProvidingModule_ProvidesTransactionConfirmRechargeUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<RechargeRepository> rechargeRepositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesTransactionConfirmRechargeUseCaseFactory(module, rechargeRepositoryProvider);
  }

  public static TransactionConfirmRechargeUseCase proxyProvideTransactionConfirmRechargeUseCase(CellphoneModule.ProvidingModule module,
      RechargeRepository repository) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(module.createTransactionConfirmRechargeUseCase(repository));
  }
}
