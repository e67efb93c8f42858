/*
 * Supplies the SessionProvider to the dependency graph by asking the stored module's
 * provideSessionProvider on every get() call, through createSessionProvider and the static proxy,
 * and fails with a NullPointerException when the module returns null.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.account.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvidingModule_ProvidesSessionProviderFactory implements Factory {
  private RechargeModule.ProvidingModule providingModule;

  public RechargeModule_ProvidingModule_ProvidesSessionProviderFactory(RechargeModule.ProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  public static RechargeModule_ProvidingModule_ProvidesSessionProviderFactory create(
      RechargeModule.ProvidingModule providingModule) {
    return new RechargeModule_ProvidingModule_ProvidesSessionProviderFactory(providingModule);
  }

  @Override
  public Object get() {
    return createSessionProvider();
  }

  public SessionProvider createSessionProvider() {
    return proxyProvidesSessionProvider(providingModule);
  }

  /**
   * Takes the module directly, so callers without a factory instance reach the same null-checked
   * binding.
   */
  public static SessionProvider proxyProvidesSessionProvider(RechargeModule.ProvidingModule instance) {
    return Preconditions.checkNotNull( instance.provideSessionProvider());
  }
}
