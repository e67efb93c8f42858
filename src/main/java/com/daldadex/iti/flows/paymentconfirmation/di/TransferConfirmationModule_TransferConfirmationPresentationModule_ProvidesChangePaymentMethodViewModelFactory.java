/*
 * Hands out the ChangePaymentMethodViewModel from TransferConfirmationPresentationModule, which
 * needs a TransferValidationUseCase. The factory keeps the module and a provider for the use case.
 * On each get() it pulls a use case from the provider and passes it to the static method, which
 * calls the module and rejects a null result.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ChangePaymentMethodViewModel of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesChangePaymentMethodViewModelFactory implements Factory<ChangePaymentMethodViewModel> {
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  /**
   * Held as a Provider rather than an instance, so the use case is resolved at each get() and not
   * when this factory is built.
   */
  private final Provider<TransferValidationUseCase> transferValidationUseCaseProvider;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesChangePaymentMethodViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module, Provider<TransferValidationUseCase> transferValidationUseCaseProvider) {
    this.module = module;
    this.transferValidationUseCaseProvider = transferValidationUseCaseProvider;
  }

  @Override
  public ChangePaymentMethodViewModel get() {
    // The use case is fetched first, so a failure while resolving it stops the call before the
    // module runs.
    return provideChangePaymentMethodViewModel(module, transferValidationUseCaseProvider.get());
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesChangePaymentMethodViewModelFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module, Provider<TransferValidationUseCase> transferValidationUseCaseProvider) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesChangePaymentMethodViewModelFactory(module, transferValidationUseCaseProvider);
  }

  public static ChangePaymentMethodViewModel provideChangePaymentMethodViewModel(TransferConfirmationModule.TransferConfirmationPresentationModule module, TransferValidationUseCase transferValidationUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideChangePaymentMethodViewModel(transferValidationUseCase));
  }
}
