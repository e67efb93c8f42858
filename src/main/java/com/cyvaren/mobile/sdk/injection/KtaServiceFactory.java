/*
 * Supplies KtaService: provideKtaService takes a KtaServiceCaller from callerProvider, passes it
 * to InjectionModule.provideKtaServer and throws NullPointerException with the fixed message if
 * the module returns null.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaService;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaServiceCaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KtaServiceFactory implements Factory {
  private InjectionModule module;

  private Provider<KtaServiceCaller> callerProvider;

  @Override
  public Object get() {
    return provideKtaService();
  }

  public  KtaService provideKtaService() {
    return Preconditions.checkNotNull(module.provideKtaServer(callerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
