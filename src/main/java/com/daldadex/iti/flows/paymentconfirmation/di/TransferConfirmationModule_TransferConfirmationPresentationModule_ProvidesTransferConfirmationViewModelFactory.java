/*
 * Builds the main transfer confirmation view model by collecting ten collaborators from providers
 * and passing them to the presentation module's provideTransferConfirmationViewModel method. The
 * collaborators fall into two groups: six sub view models for payment method, header, message,
 * button, payment summary and save contact, and four use cases for simulating and performing the
 * payment, reading payment geolocation and sending a Pix QR code payment. Each get() resolves
 * every provider afresh and hands the concrete objects to the static provideViewModel, which can
 * also be called directly when the caller already holds the instances. Arguments are positional,
 * but every slot has a distinct type, so a reordering shows up as a type error rather than a
 * silent swap.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SendPaymentQrCodePixUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationButtonViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationHeaderViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationMessageViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentMethodViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentSummaryViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationSaveContactViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationViewModelFactory implements Factory<TransferConfirmationViewModel> {
  /**
   * Presentation module that owns the actual construction logic; this factory only gathers its
   * inputs.
   */
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  /**
   * Provider fields are kept unresolved; nothing is requested from them until get() runs, and then
   * each is asked once per get() call.
   */
  private final Provider<TransferConfirmationPaymentMethodViewModel> paymentMethodViewModelProvider;

  private final Provider<TransferConfirmationHeaderViewModel> headerViewModelProvider;

  private final Provider<TransferConfirmationMessageViewModel> messageViewModelProvider;

  private final Provider<TransferConfirmationButtonViewModel> buttonViewModelProvider;

  private final Provider<TransferConfirmationPaymentSummaryViewModel> paymentSummaryViewModelProvider;

  /**
   * Use case providers start here: simulate, perform, geolocation and QR code sending, in the same
   * order they are passed on to the module.
   */
  private final Provider<SimulatePaymentUseCase> simulatePaymentUseCaseProvider;

  private final Provider<PerformPaymentUseCase> performPaymentUseCaseProvider;

  private final Provider<GetPaymentGeolocationUseCase> getPaymentGeolocationUseCaseProvider;

  private final Provider<SendPaymentQrCodePixUseCase> sendPaymentQrCodePixUseCaseProvider;

  private final Provider<TransferConfirmationSaveContactViewModel> saveContactViewModelProvider;

  /**
   * Parameters are assigned one-to-one to fields with no null checks, so a null provider only
   * fails when get() dereferences it.
   */
  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationViewModelFactory(
      TransferConfirmationModule.TransferConfirmationPresentationModule module,
      Provider<TransferConfirmationPaymentMethodViewModel> paymentMethodViewModelProvider,
      Provider<TransferConfirmationHeaderViewModel> headerViewModelProvider,
      Provider<TransferConfirmationMessageViewModel> messageViewModelProvider,
      Provider<TransferConfirmationButtonViewModel> buttonViewModelProvider,
      Provider<TransferConfirmationPaymentSummaryViewModel> paymentSummaryViewModelProvider,
      Provider<SimulatePaymentUseCase> simulatePaymentUseCaseProvider,
      Provider<PerformPaymentUseCase> performPaymentUseCaseProvider,
      Provider<GetPaymentGeolocationUseCase> getPaymentGeolocationUseCaseProvider,
      Provider<SendPaymentQrCodePixUseCase> sendPaymentQrCodePixUseCaseProvider,
      Provider<TransferConfirmationSaveContactViewModel> saveContactViewModelProvider) {
    this.module = module;
    this.paymentMethodViewModelProvider = paymentMethodViewModelProvider;
    this.headerViewModelProvider = headerViewModelProvider;
    this.messageViewModelProvider = messageViewModelProvider;
    this.buttonViewModelProvider = buttonViewModelProvider;
    this.paymentSummaryViewModelProvider = paymentSummaryViewModelProvider;
    this.simulatePaymentUseCaseProvider = simulatePaymentUseCaseProvider;
    this.performPaymentUseCaseProvider = performPaymentUseCaseProvider;
    this.getPaymentGeolocationUseCaseProvider = getPaymentGeolocationUseCaseProvider;
    this.sendPaymentQrCodePixUseCaseProvider = sendPaymentQrCodePixUseCaseProvider;
    this.saveContactViewModelProvider = saveContactViewModelProvider;
  }

  @Override
  public TransferConfirmationViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in the written order,
    // payment method first and save contact last. If one provider throws, the later ones are never
    // asked and no view model is built. Repeated get() calls resolve all ten again, so a provider
    // that yields new instances gives each view model its own collaborators.
    return provideViewModel(module, paymentMethodViewModelProvider.get(), headerViewModelProvider.get(), messageViewModelProvider.get(), buttonViewModelProvider.get(), paymentSummaryViewModelProvider.get(), simulatePaymentUseCaseProvider.get(), performPaymentUseCaseProvider.get(), getPaymentGeolocationUseCaseProvider.get(), sendPaymentQrCodePixUseCaseProvider.get(), saveContactViewModelProvider.get());
  }

  /**
   * Static entry point for wiring this factory into the graph; it takes the same eleven arguments
   * as the constructor, in the same order.
   */
  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationViewModelFactory create(
      TransferConfirmationModule.TransferConfirmationPresentationModule module,
      Provider<TransferConfirmationPaymentMethodViewModel> paymentMethodViewModelProvider,
      Provider<TransferConfirmationHeaderViewModel> headerViewModelProvider,
      Provider<TransferConfirmationMessageViewModel> messageViewModelProvider,
      Provider<TransferConfirmationButtonViewModel> buttonViewModelProvider,
      Provider<TransferConfirmationPaymentSummaryViewModel> paymentSummaryViewModelProvider,
      Provider<SimulatePaymentUseCase> simulatePaymentUseCaseProvider,
      Provider<PerformPaymentUseCase> performPaymentUseCaseProvider,
      Provider<GetPaymentGeolocationUseCase> getPaymentGeolocationUseCaseProvider,
      Provider<SendPaymentQrCodePixUseCase> sendPaymentQrCodePixUseCaseProvider,
      Provider<TransferConfirmationSaveContactViewModel> saveContactViewModelProvider) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesTransferConfirmationViewModelFactory(module, paymentMethodViewModelProvider, headerViewModelProvider, messageViewModelProvider, buttonViewModelProvider, paymentSummaryViewModelProvider, simulatePaymentUseCaseProvider, performPaymentUseCaseProvider, getPaymentGeolocationUseCaseProvider, sendPaymentQrCodePixUseCaseProvider, saveContactViewModelProvider);
  }

  /**
   * Usable without a factory instance when the caller already has resolved dependencies; it
   * forwards all ten collaborators in declaration order to the module.
   */
  public static TransferConfirmationViewModel provideViewModel(
      TransferConfirmationModule.TransferConfirmationPresentationModule module,
      TransferConfirmationPaymentMethodViewModel paymentMethodViewModel,
      TransferConfirmationHeaderViewModel headerViewModel,
      TransferConfirmationMessageViewModel messageViewModel,
      TransferConfirmationButtonViewModel buttonViewModel,
      TransferConfirmationPaymentSummaryViewModel paymentSummaryViewModel,
      SimulatePaymentUseCase simulatePaymentUseCase, PerformPaymentUseCase performPaymentUseCase,
      GetPaymentGeolocationUseCase getPaymentGeolocationUseCase,
      SendPaymentQrCodePixUseCase sendPaymentQrCodePixUseCase,
      TransferConfirmationSaveContactViewModel saveContactViewModel) {
    // A null result from the module method raises NullPointerException here, so the confirmation
    // screen never receives a missing view model.
    return Preconditions.checkNotNullFromProvides(module.provideTransferConfirmationViewModel(paymentMethodViewModel, headerViewModel, messageViewModel, buttonViewModel, paymentSummaryViewModel, simulatePaymentUseCase, performPaymentUseCase, getPaymentGeolocationUseCase, sendPaymentQrCodePixUseCase, saveContactViewModel));
  }
}
