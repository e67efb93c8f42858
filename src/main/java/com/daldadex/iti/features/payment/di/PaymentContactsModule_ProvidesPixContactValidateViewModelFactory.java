/*
 * Supplies a PixContactValidateViewModel by taking a PixContactValidateUseCase from its provider
 * and handing it to PaymentContactsModule.providePixContactValidateViewModel. Both get and outside
 * callers go through the static provideViewModel, so the module call and the null check sit in one
 * place.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.pixkey.usecase.PixContactValidateUseCase;
import com.daldadex.iti.features.payment.presentation.contactpayment.PixContactValidateViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentContactsModule_ProvidesPixContactValidateViewModelFactory implements Factory<PixContactValidateViewModel> {
  private final PaymentContactsModule module;

  private final Provider<PixContactValidateUseCase> useCaseProvider;

  public PaymentContactsModule_ProvidesPixContactValidateViewModelFactory(PaymentContactsModule module, Provider<PixContactValidateUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PixContactValidateViewModel get() {
    // useCaseProvider.get runs before the module method on every call, so any work that provider
    // does to build the use case is repeated each time. This class keeps no result.
    return provideViewModel(module, useCaseProvider.get());
  }

  public static PaymentContactsModule_ProvidesPixContactValidateViewModelFactory create(
      PaymentContactsModule module, Provider<PixContactValidateUseCase> useCaseProvider) {
    return new PaymentContactsModule_ProvidesPixContactValidateViewModelFactory(module, useCaseProvider);
  }

  public static PixContactValidateViewModel provideViewModel(PaymentContactsModule instance, PixContactValidateUseCase useCase) {
    // A null view model from the module is turned into an exception here rather than handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePixContactValidateViewModel(useCase));
  }
}
