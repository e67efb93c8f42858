/*
 * Supplies a QrCodeScheduleViewModel built from two use cases: one that fetches Pix QR code
 * instructions and one that fetches and caches the Pix flow toggle. get takes each from its own
 * provider and passes both to PaymentQrCodeModule.provideQrCodeScheduleViewModel through the
 * static method, which also accepts ready instances directly.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase;
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodeScheduleViewModel;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.FetchPixQrCodeInstructionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentQrCodeModule_ProvideQrCodeScheduleViewModelFactory implements Factory<QrCodeScheduleViewModel> {
  private PaymentQrCodeModule module;

  private Provider<FetchPixQrCodeInstructionsUseCase> instructionsUseCaseProvider;

  private Provider<FetchAndCachePixFlowToggleUseCase> flowToggleUseCaseProvider;

  public PaymentQrCodeModule_ProvideQrCodeScheduleViewModelFactory(
      PaymentQrCodeModule module,
      Provider<FetchPixQrCodeInstructionsUseCase> instructionsUseCaseProvider,
      Provider<FetchAndCachePixFlowToggleUseCase> flowToggleUseCaseProvider) {
    // The constructor only stores the module and the two providers. No provider is called until
    // get.
    this.module = module;
    this.instructionsUseCaseProvider = instructionsUseCaseProvider;
    this.flowToggleUseCaseProvider = flowToggleUseCaseProvider;
  }

  public static PaymentQrCodeModule_ProvideQrCodeScheduleViewModelFactory create(
      PaymentQrCodeModule module,
      Provider<FetchPixQrCodeInstructionsUseCase> instructionsUseCaseProvider,
      Provider<FetchAndCachePixFlowToggleUseCase> flowToggleUseCaseProvider) {
    return new PaymentQrCodeModule_ProvideQrCodeScheduleViewModelFactory(module, instructionsUseCaseProvider, flowToggleUseCaseProvider);
  }

  @Override
  public QrCodeScheduleViewModel get() {
    // Java evaluates arguments left to right, so the instructions use case is obtained before the
    // flow-toggle use case on every call. If the first provider throws, the second is never asked.
    return provideQrCodeScheduleViewModel(module, instructionsUseCaseProvider.get(), flowToggleUseCaseProvider.get());
  }

  public static QrCodeScheduleViewModel provideQrCodeScheduleViewModel(
      PaymentQrCodeModule instance, FetchPixQrCodeInstructionsUseCase instructionsUseCase, FetchAndCachePixFlowToggleUseCase flowToggleUseCase) {
    // The argument order here must match the module method's parameters. A null view model is
    // rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodeScheduleViewModel(instructionsUseCase, flowToggleUseCase));
  }
}
