/*
 * Provides InputChargeValueViewModel to Dagger from the module and a GetChargeLimitUseCase
 * provider. get() asks the provider for the use case and passes it with the module to the static
 * helper, which calls provideInputChargeValueViewModel and throws on a null result.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.usecase.GetChargeLimitUseCase;
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideInputChargeValueViewModelFactory implements Factory<InputChargeValueViewModel> {
  private final ReceiveModule.ReceiveProvidingModule module;

  /**
   * Stored as a provider rather than a use case instance, so resolution is deferred until get()
   * and repeated on every call.
   */
  private final Provider<GetChargeLimitUseCase> getChargeLimitUseCaseProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideInputChargeValueViewModelFactory(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<GetChargeLimitUseCase> getChargeLimitUseCaseProvider) {
    this.module = module;
    this.getChargeLimitUseCaseProvider = getChargeLimitUseCaseProvider;
  }

  @Override
  public InputChargeValueViewModel get() {
    return provideInputChargeValueViewModel(module, getChargeLimitUseCaseProvider.get());
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static ReceiveModule_ReceiveProvidingModule_ProvideInputChargeValueViewModelFactory create(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<GetChargeLimitUseCase> getChargeLimitUseCaseProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideInputChargeValueViewModelFactory(module, getChargeLimitUseCaseProvider);
  }

  public static InputChargeValueViewModel provideInputChargeValueViewModel(
      ReceiveModule.ReceiveProvidingModule instance, GetChargeLimitUseCase getChargeLimitUseCase) {
    // A null view model from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInputChargeValueViewModel(getChargeLimitUseCase));
  }
}
