/*
 * Supplies the Android AssetManager: get() calls provideAssetManager, which reads a Context from
 * contextProvider, hands it to SystemServicesModule.provideAssetManager and turns a null result
 * into a NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetManagerFactory implements Factory {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideAssetManager();
  }

  /**
   * Both collaborators are stored as given, and nothing is resolved yet, so the Context is fetched
   * only when provideAssetManager runs, once per call.
   */
  public AssetManagerFactory(SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public  AssetManager provideAssetManager() {
    return Preconditions.checkNotNull(module.provideAssetManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AssetManagerFactory create(SystemServicesModule module, Provider<Context> contextProvider) {
    return new AssetManagerFactory(module, contextProvider);
  }
}
