/*
 * Builds a DeeplinkRepository for Dagger. get resolves a Context and a DispatcherProvider from
 * their providers and passes them to the static overload, which calls the constructor.
 */
package com.daldadex.iti.flows.deeplink.domain.repository;

import android.content.Context;

import com.daldadex.iti.core.provider.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkRepository_Factory implements Factory<DeeplinkRepository> {
  private Provider<Context> context;

  private Provider<DispatcherProvider> dispatcherProvider;

  @Override
  public DeeplinkRepository get() {
    return createDeeplinkRepository();
  }

  public DeeplinkRepository createDeeplinkRepository() {
    return createDeeplinkRepository(context.get(), dispatcherProvider.get());
  }

  public static DeeplinkRepository createDeeplinkRepository(
      Context context, DispatcherProvider dispatcherProvider) {
    // A new repository is constructed on every call, and nothing here caches it.
    return new DeeplinkRepository(context, dispatcherProvider);
  }
}
