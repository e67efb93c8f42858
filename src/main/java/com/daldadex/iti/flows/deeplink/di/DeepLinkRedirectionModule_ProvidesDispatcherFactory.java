/*
 * Supplies a DispatcherProvider by calling the module's provideDispatcherProvider and passing the
 * result through Dagger's Preconditions.checkNotNull, which throws NullPointerException on null.
 * get and the instance method both lead into the static overload.
 */
package com.daldadex.iti.flows.deeplink.di;

import com.daldadex.iti.core.provider.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkRedirectionModule_ProvidesDispatcherFactory implements Factory<DispatcherProvider> {
  private DeepLinkRedirectionModule module;

  @Override
  public DispatcherProvider get() {
    return provideDispatcher();
  }

  public DispatcherProvider provideDispatcher() {
    return provideDispatcher(module);
  }

  public static DispatcherProvider provideDispatcher(DeepLinkRedirectionModule module) {
    return Preconditions.checkNotNull(module.provideDispatcherProvider());
  }
}
