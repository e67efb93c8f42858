/*
 * Supplies the DeviceFocusModeMap built by FocusModule.provideFocusMap, which fills a new map on
 * each call, so every get() yields a separate instance.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.camera.focus.DeviceFocusModeMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FocusMapFactory implements Factory {
  private final FocusModule module;

  @Override
  public Object get() {
    return provideFocusMap();
  }

  public FocusMapFactory(FocusModule module) {
    this.module = module;
  }

  public  DeviceFocusModeMap provideFocusMap() {
    return Preconditions.checkNotNull(module.provideFocusMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module in a new factory; no map is built until get() runs.
   */
  public static FocusMapFactory create(FocusModule module) {
    return new FocusMapFactory(module);
  }
}
