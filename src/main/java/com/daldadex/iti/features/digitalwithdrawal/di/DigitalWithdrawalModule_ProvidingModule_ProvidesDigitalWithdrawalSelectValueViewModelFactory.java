/*
 * Supplies DigitalWithdrawalSelectValueViewModel from a DigitalWithdrawalModule.ProvidingModule
 * instance and one Boolean. get() resolves the Boolean from its provider. The static proxy then
 * passes it as enabled to provideDigitalWithdrawalSelectValueViewModel and rejects a null result.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalSelectValueViewModelFactory implements Factory<DigitalWithdrawalSelectValueViewModel> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  private final Provider<Boolean> booleanProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalSelectValueViewModelFactory(
      DigitalWithdrawalModule.ProvidingModule module, Provider<Boolean> booleanProvider) {
    this.module = module;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public DigitalWithdrawalSelectValueViewModel get() {
    // The Boolean is unboxed when passed to the proxy, so a provider returning null throws
    // NullPointerException before the module is called.
    return proxyProvidesDigitalWithdrawalSelectValueViewModel(module, booleanProvider.get());
  }

  public static DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalSelectValueViewModelFactory create(
      DigitalWithdrawalModule.ProvidingModule module, Provider<Boolean> booleanProvider) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalSelectValueViewModelFactory(module, booleanProvider);
  }

  public static DigitalWithdrawalSelectValueViewModel proxyProvidesDigitalWithdrawalSelectValueViewModel(
      DigitalWithdrawalModule.ProvidingModule instance, boolean enabled) {
    // checkNotNullFromProvides turns a null view model from the module into a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalWithdrawalSelectValueViewModel(enabled));
  }
}
