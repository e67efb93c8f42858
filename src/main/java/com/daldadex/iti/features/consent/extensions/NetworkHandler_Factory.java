/*
 * Builds NetworkHandler instances for Dagger from a Context provider. Each get() call asks the
 * provider for a Context and hands it to newNetworkHandler, so every call yields a new handler.
 * create and newNetworkHandler give the same result without an existing factory.
 */
package com.daldadex.iti.features.consent.extensions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkHandler_Factory implements Factory<NetworkHandler> {
  private final Provider<Context> contextProvider;

  public NetworkHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHandler get() {
    return newNetworkHandler(contextProvider.get());
  }

  public static NetworkHandler_Factory create(Provider<Context> contextProvider) {
    return new NetworkHandler_Factory(contextProvider);
  }

  public static NetworkHandler newNetworkHandler(Context context) {
    return new NetworkHandler(context);
  }
}
