/*
 * Creates a new AssetHolder on each get or createWithAssets call and fills in its asset manager
 * through AssetManagerMembersInjector, reading the provider every time; the static create method
 * only wraps the constructor.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetHolderFactory implements Factory<AssetHolder> {
  private final Provider<AssetManager> assetManagerProvider;

  @Override
  public AssetHolder get() {
    return createWithAssets();
  }

  public AssetHolderFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  public AssetHolder createWithAssets() {
    AssetHolder instance = new AssetHolder();
    // The holder comes from its no-argument constructor, so it gets its asset manager only through
    // this injection step.
    AssetManagerMembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    return instance;
  }

  public static AssetHolderFactory create(Provider<AssetManager> assetManagerProvider) {
    return new AssetHolderFactory(assetManagerProvider);
  }
}
