/*
 * Sets an AssetHolder's asset manager field directly through the static injectAssetManager, which
 * AssetHolderFactory calls after it builds a holder; injectMembers changes nothing.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.res.AssetManager;

import dagger.MembersInjector;

public final class AssetManagerMembersInjector implements MembersInjector<AssetHolder> {
  public static void injectAssetManager(AssetHolder instance, AssetManager assetManager) {
    instance.assetManager = assetManager;
  }

  @Override
  public void injectMembers(AssetHolder instance) {
    // members are set through the static inject methods
  }
}
