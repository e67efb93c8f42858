/*
 * Provides the DispatcherProvider that ConsentModule returns from coroutineDispatcher. The factory
 * holds the module. Each get runs through provide into the static proxy, which calls the module
 * method every time.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.core.provider.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentModule_ProvideCoroutineDispatcherFactory implements Factory<DispatcherProvider> {
  private final ConsentModule consentModule;

  @Override
  public DispatcherProvider get() {
    return provide();
  }

  public ConsentModule_ProvideCoroutineDispatcherFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  public static ConsentModule_ProvideCoroutineDispatcherFactory create(
      ConsentModule consentModule) {
    return new ConsentModule_ProvideCoroutineDispatcherFactory(consentModule);
  }

  public DispatcherProvider provide() {
    return proxyCoroutineDispatcher(consentModule);
  }

  public static DispatcherProvider proxyCoroutineDispatcher(ConsentModule instance) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.coroutineDispatcher());
  }
}
