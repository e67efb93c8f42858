/*
 * Supplies a QrCodePixDetailsViewModel by passing a FetchLimitsValidateUseCase from its provider
 * to PaymentQrCodeModule.provideQrCodePixDetailsViewModel. create builds the factory for the
 * graph, and the static method lets callers that already hold the use case skip the provider.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsViewModel;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchLimitsValidateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentQrCodeModule_ProvideQrCodeDetailsViewModelFactory implements Factory<QrCodePixDetailsViewModel> {
  private PaymentQrCodeModule module;

  private Provider<FetchLimitsValidateUseCase> useCaseProvider;

  public PaymentQrCodeModule_ProvideQrCodeDetailsViewModelFactory(
      PaymentQrCodeModule module, Provider<FetchLimitsValidateUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static PaymentQrCodeModule_ProvideQrCodeDetailsViewModelFactory create(
      PaymentQrCodeModule module, Provider<FetchLimitsValidateUseCase> useCaseProvider) {
    return new PaymentQrCodeModule_ProvideQrCodeDetailsViewModelFactory(module, useCaseProvider);
  }

  @Override
  public QrCodePixDetailsViewModel get() {
    // Each call gets the use case anew and builds a new view model through the module. No instance
    // is kept here.
    return provideQrCodeDetailsViewModel(module, useCaseProvider.get());
  }

  public static QrCodePixDetailsViewModel provideQrCodeDetailsViewModel(
      PaymentQrCodeModule instance, FetchLimitsValidateUseCase useCase) {
    // Throws instead of returning null if the module yields no view model.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodePixDetailsViewModel(useCase));
  }
}
