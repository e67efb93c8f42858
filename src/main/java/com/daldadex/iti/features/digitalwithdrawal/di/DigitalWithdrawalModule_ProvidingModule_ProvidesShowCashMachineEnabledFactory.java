/*
 * Supplies a Boolean flag to Dagger by reading provideMostrarCaixaEletronico from the
 * ProvidingModule; the value is read again on every get, not stored.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import dagger.internal.Factory;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesShowCashMachineEnabledFactory implements Factory<Boolean> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesShowCashMachineEnabledFactory(
      DigitalWithdrawalModule.ProvidingModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The static proxy returns a primitive boolean, which get autoboxes to Boolean.
    return provideShowCashMachineEnabled();
  }

  public Boolean provideShowCashMachineEnabled() {
    return proxyProvidesShowCashMachineEnabled(module);
  }

  public static DigitalWithdrawalModule_ProvidingModule_ProvidesShowCashMachineEnabledFactory create(
      DigitalWithdrawalModule.ProvidingModule module) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesShowCashMachineEnabledFactory(module);
  }

  public static boolean proxyProvidesShowCashMachineEnabled(
      DigitalWithdrawalModule.ProvidingModule instance) {
    // No null check is made because the proxy's primitive boolean result cannot be null.
    return instance.provideMostrarCaixaEletronico();
  }
}
