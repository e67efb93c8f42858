/*
 * Supplies ConnectivityManager: provideConnectivityManager fetches a Context from contextProvider
 * on each call, asks SystemServicesModule.provideConnectivityManager for the service and throws
 * NullPointerException if it returns null.
 */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory {
  private SystemServicesModule module;

  private Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideConnectivityManager();
  }

  public  ConnectivityManager provideConnectivityManager() {
    return Preconditions.checkNotNull(module.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
