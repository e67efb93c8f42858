/*
 * Supplies ChargeConfirmationViewModel to Dagger from an instance method of
 * ReceiveProvidingModule. The factory therefore keeps the module object alongside the provider of
 * RequestChargePaymentUseCase. get() takes a fresh use case from that provider and passes it with
 * the module to the static method. The static method invokes the module's method and rejects a
 * null view model.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.usecase.RequestChargePaymentUseCase;
import com.daldadex.iti.features.receive.presentation.contactlist.ChargeConfirmationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory implements Factory<ChargeConfirmationViewModel> {
  /**
   * The module instance is needed because the view model method belongs to the module object, not
   * to its class.
   */
  private final ReceiveModule.ReceiveProvidingModule module;

  private final Provider<RequestChargePaymentUseCase> requestChargePaymentUseCaseProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<RequestChargePaymentUseCase> requestChargePaymentUseCaseProvider) {
    this.module = module;
    this.requestChargePaymentUseCaseProvider = requestChargePaymentUseCaseProvider;
  }

  @Override
  public ChargeConfirmationViewModel get() {
    // Resolves the use case provider on every call and invokes the module again. This factory
    // stores no view model from an earlier call, so any reuse depends on the module method or on a
    // wrapper around this factory.
    return provideChargeConfirmationViewModel(module, requestChargePaymentUseCaseProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory create(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<RequestChargePaymentUseCase> requestChargePaymentUseCaseProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideChargeConfirmationViewModelFactory(module, requestChargePaymentUseCaseProvider);
  }

  /**
   * Static form for callers that already hold the module and the use case. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ChargeConfirmationViewModel provideChargeConfirmationViewModel(
      ReceiveModule.ReceiveProvidingModule instance,
      RequestChargePaymentUseCase requestChargePaymentUseCase) {
    // A null view model from the module raises a NullPointerException here instead of reaching the
    // screen that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideChargeConfirmationViewModel(requestChargePaymentUseCase));
  }
}
