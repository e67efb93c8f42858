/*
 * Creates ItiAuthClient objects from an Android Context. get() resolves the Context from the
 * provider and hands it to newItiAuthClient.
 */
package br.com.daldadex.it.model.repositories.itau;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItiAuthClient_Factory implements Factory<ItiAuthClient> {
  private Provider<Context> contextProvider;

  public ItiAuthClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ItiAuthClient_Factory create(Provider<Context> contextProvider) {
    return new ItiAuthClient_Factory(contextProvider);
  }

  @Override
  public ItiAuthClient get() {
    return newItiAuthClient(contextProvider.get());
  }

  /**
   * Returns a new ItiAuthClient on each call; nothing here caches it.
   */
  public static ItiAuthClient newItiAuthClient(Context context) {
    return new ItiAuthClient(context);
  }
}
