/*
 * Builds TransactionRechargeUseCase from two narrower use cases, one for confirming and one for
 * simulating a recharge. get() resolves the confirm provider and then the simulate provider, and
 * passes both, with the module, to the static proxy. It returns the module's result after a null
 * check. Each get() repeats this, so two calls resolve two separate pairs of inputs unless the
 * providers supplied reuse instances.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.usecases.TransactionConfirmRechargeUseCase;
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase;
import com.daldadex.iti.domain.recharge.usecases.TransactionSimulateRechargeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesTransactionRechargeUseCaseFactory implements Factory<TransactionRechargeUseCase> {
  private final CellphoneModule.ProvidingModule module;

  private final Provider<TransactionConfirmRechargeUseCase> transactionConfirmProvider;

  private final Provider<TransactionSimulateRechargeUseCase> transactionSimulateProvider;

  @Override
  public TransactionRechargeUseCase get() {
    return provideTransactionRechargeUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesTransactionRechargeUseCaseFactory(
        CellphoneModule.ProvidingModule module, Provider<TransactionConfirmRechargeUseCase> transactionConfirmProvider,
        Provider<TransactionSimulateRechargeUseCase> transactionSimulateProvider) {
    this.module = module;
    this.transactionConfirmProvider = transactionConfirmProvider;
    this.transactionSimulateProvider = transactionSimulateProvider;
  }

  public TransactionRechargeUseCase provideTransactionRechargeUseCase() {
    // Confirm is resolved before simulate because Java evaluates arguments left to right. If the
    // confirm provider throws, the simulate provider is never asked.
    return proxyProvideTransactionRechargeUseCase(
        module,
        transactionConfirmProvider.get(),
        transactionSimulateProvider.get());
  }

  public static  CellphoneModule_ProvidingModule_ProvidesTransactionRechargeUseCaseFactory create(
        CellphoneModule.ProvidingModule module, Provider<TransactionConfirmRechargeUseCase> transactionConfirmProvider,
        Provider<TransactionSimulateRechargeUseCase> transactionSimulateProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesTransactionRechargeUseCaseFactory(module, transactionConfirmProvider, transactionSimulateProvider);
  }

  public static TransactionRechargeUseCase proxyProvideTransactionRechargeUseCase(CellphoneModule.ProvidingModule module,
      TransactionConfirmRechargeUseCase transactionConfirmRechargeUseCase,
      TransactionSimulateRechargeUseCase transactionSimulateRechargeUseCase) {
    // The module receives confirm first and simulate second, matching the parameter order here; a
    // null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.createTransactionRechargeUseCase(transactionConfirmRechargeUseCase, transactionSimulateRechargeUseCase));
  }
}
