/*
 * Creates the TransferValidationViewModel by passing a TransferValidationUseCase and a
 * FetchPixFlowCacheToggleUseCase, each from its own provider, to the module's
 * provideTransferValidationViewModel and rejecting a null result. The use case is the type the
 * TransferValidationUseCase factory in this package yields, so this factory sits at the end of a
 * chain running from ServiceApiBuilder through TransactionRepository to the view model.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesTransferValidationViewModelFactory implements Factory<TransferValidationViewModel> {
  private TransferValidationModule module;

  private Provider<TransferValidationUseCase> useCaseProvider;

  private Provider<FetchPixFlowCacheToggleUseCase> toggleUseCaseProvider;

  public TransferValidationModule_ProvidesTransferValidationViewModelFactory(
      TransferValidationModule module, Provider<TransferValidationUseCase> useCaseProvider,
      Provider<FetchPixFlowCacheToggleUseCase> toggleUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.toggleUseCaseProvider = toggleUseCaseProvider;
  }

  public static TransferValidationModule_ProvidesTransferValidationViewModelFactory create(
      TransferValidationModule module, Provider<TransferValidationUseCase> useCaseProvider,
      Provider<FetchPixFlowCacheToggleUseCase> toggleUseCaseProvider) {
    return new TransferValidationModule_ProvidesTransferValidationViewModelFactory(module, useCaseProvider, toggleUseCaseProvider);
  }

  @Override
  public TransferValidationViewModel get() {
    // Both providers are queried on every call, use case first, so two calls can yield view models
    // with distinct dependencies unless those providers are scoped.
    return provideTransferValidationViewModel(module, useCaseProvider.get(), toggleUseCaseProvider.get());
  }

  public static TransferValidationViewModel provideTransferValidationViewModel(
      TransferValidationModule instance, TransferValidationUseCase useCase,
      FetchPixFlowCacheToggleUseCase toggleUseCase) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferValidationViewModel(useCase, toggleUseCase));
  }
}
