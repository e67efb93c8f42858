/*
 * Builds the use case that sends a Pix QR code payment from the Pix sale repository, resolving the
 * repository on every get() and passing it to the validation module's
 * provideSendPaymentQrCodePixUseCase method.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.domain.SalePixRepository;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SendPaymentQrCodePixUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesSendQrCodePixEmvUseCaseFactory implements Factory<SendPaymentQrCodePixUseCase> {
  private final TransferValidationModule module;

  private final Provider<SalePixRepository> repositoryProvider;

  public TransferValidationModule_ProvidesSendQrCodePixEmvUseCaseFactory(
      TransferValidationModule module, Provider<SalePixRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendPaymentQrCodePixUseCase get() {
    // The static method name differs from the class name, yet both serve the same
    // SendPaymentQrCodePixUseCase binding.
    return provideSendPaymentQrCodePixUseCase(module, repositoryProvider.get());
  }

  public static TransferValidationModule_ProvidesSendQrCodePixEmvUseCaseFactory create(
      TransferValidationModule module, Provider<SalePixRepository> repositoryProvider) {
    return new TransferValidationModule_ProvidesSendQrCodePixEmvUseCaseFactory(module, repositoryProvider);
  }

  public static SendPaymentQrCodePixUseCase provideSendPaymentQrCodePixUseCase(
      TransferValidationModule module, SalePixRepository repository) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSendPaymentQrCodePixUseCase(repository));
  }
}
