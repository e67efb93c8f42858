/*
 * Exposes the module's provideHubDigitalWithdrawal flag as a Factory<Boolean>. get() boxes the
 * primitive returned through the static proxy and reads the module again on each call.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import dagger.internal.Factory;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalEnabledFactory implements Factory<Boolean> {
  private DigitalWithdrawalModule.ProvidingModule module;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalEnabledFactory(
      DigitalWithdrawalModule.ProvidingModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return proxyProvidesDigitalWithdrawalEnabled(module);
  }

  /**
   * No null check is needed because the module method's result is a primitive boolean.
   */
  public static boolean proxyProvidesDigitalWithdrawalEnabled(DigitalWithdrawalModule.ProvidingModule instance) {
    return instance.provideHubDigitalWithdrawal();
  }
}
