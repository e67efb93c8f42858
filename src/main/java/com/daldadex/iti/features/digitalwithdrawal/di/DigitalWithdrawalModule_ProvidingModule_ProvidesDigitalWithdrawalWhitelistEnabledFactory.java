/*
 * Exposes the module's provideDigitalWithdrawalListValidation flag as a Factory<Boolean> that is
 * read again on every get(). Instances are built by create(), which sets the module after
 * construction.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import dagger.internal.Factory;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory implements Factory<Boolean> {
  /**
   * Must be set before get() runs. A factory made with the implicit constructor instead of
   * create() passes null to the proxy, which then throws NullPointerException.
   */
  private DigitalWithdrawalModule.ProvidingModule module;

  public static DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory create(DigitalWithdrawalModule.ProvidingModule module) {
    DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory factory =
        new DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory();
    factory.module = module;
    return factory;
  }

  @Override
  public Boolean get() {
    return proxyProvidesDigitalWithdrawalWhitelistEnabled(module);
  }

  public static boolean proxyProvidesDigitalWithdrawalWhitelistEnabled(DigitalWithdrawalModule.ProvidingModule instance) {
    return instance.provideDigitalWithdrawalListValidation();
  }
}
