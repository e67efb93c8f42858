/*
 * Supplies a SessionProvider to the receive feature's graph by calling the module's
 * provideSessionProvider. get() runs through the instance provideSessionProvider() to the static
 * overload that takes the module. That overload can be used directly with any module instance.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.domain.account.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvidesSessionProviderFactory implements Factory<SessionProvider> {
  private ReceiveModule.ReceiveProvidingModule providingModule;

  public ReceiveModule_ReceiveProvidingModule_ProvidesSessionProviderFactory(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvidesSessionProviderFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    return new ReceiveModule_ReceiveProvidingModule_ProvidesSessionProviderFactory(providingModule);
  }

  @Override
  public SessionProvider get() {
    return provideSessionProvider();
  }

  public SessionProvider provideSessionProvider() {
    return provideSessionProvider(providingModule);
  }

  public static SessionProvider provideSessionProvider(
      ReceiveModule.ReceiveProvidingModule instance) {
    // The module is called again on each request, with no instance kept, and a null result becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionProvider());
  }
}
