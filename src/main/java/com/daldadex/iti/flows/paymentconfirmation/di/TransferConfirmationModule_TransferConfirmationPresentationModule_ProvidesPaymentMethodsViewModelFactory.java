/*
 * Hands out the PaymentMethodsViewModel from TransferConfirmationPresentationModule, which needs a
 * TransferValidationUseCase and a PaymentMethodAnalytics. The factory holds the module and one
 * provider for each of these. Every get() resolves both, the use case first, and hands them to the
 * static providePaymentMethodsViewModel, which calls the module and rejects a null result.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodsViewModel;
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics.PaymentMethodAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PaymentMethodsViewModel of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodsViewModelFactory implements Factory<PaymentMethodsViewModel> {
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  /**
   * Kept as a Provider so the use case is looked up on each get(), not when the factory is
   * created.
   */
  private final Provider<TransferValidationUseCase> transferValidationUseCaseProvider;

  /**
   * The same lazy lookup applies to the analytics object passed as the view model's second
   * argument.
   */
  private final Provider<PaymentMethodAnalytics> paymentMethodAnalyticsProvider;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodsViewModelFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module, Provider<TransferValidationUseCase> transferValidationUseCaseProvider, Provider<PaymentMethodAnalytics> paymentMethodAnalyticsProvider) {
    this.module = module;
    this.transferValidationUseCaseProvider = transferValidationUseCaseProvider;
    this.paymentMethodAnalyticsProvider = paymentMethodAnalyticsProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // The argument order matches the module method, use case then analytics, and Java evaluates
    // arguments left to right, so the use case is obtained first.
    return providePaymentMethodsViewModel(module, transferValidationUseCaseProvider.get(), paymentMethodAnalyticsProvider.get());
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodsViewModelFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module, Provider<TransferValidationUseCase> transferValidationUseCaseProvider, Provider<PaymentMethodAnalytics> paymentMethodAnalyticsProvider) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodsViewModelFactory(module, transferValidationUseCaseProvider, paymentMethodAnalyticsProvider);
  }

  public static PaymentMethodsViewModel providePaymentMethodsViewModel(TransferConfirmationModule.TransferConfirmationPresentationModule module, TransferValidationUseCase transferValidationUseCase, PaymentMethodAnalytics paymentMethodAnalytics) {
    // A null view model from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodsViewModel(transferValidationUseCase, paymentMethodAnalytics));
  }
}
