/*
 * Supplies the Boolean returned by WayoutActivityModule.providesSendDocumentsToggle, calling the
 * module on every get with no providers involved.
 */
package com.daldadex.iti.features.wayout.di;

import dagger.internal.Factory;

public final class WayoutModule_WayoutActivityModule_ProvidesSendDocumentsToggleFactory implements Factory<Boolean> {
  private final WayoutModule.WayoutActivityModule module;

  public WayoutModule_WayoutActivityModule_ProvidesSendDocumentsToggleFactory(
      WayoutModule.WayoutActivityModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideSendDocumentsToggle(module);
  }

  public static WayoutModule_WayoutActivityModule_ProvidesSendDocumentsToggleFactory create(
      WayoutModule.WayoutActivityModule module) {
    return new WayoutModule_WayoutActivityModule_ProvidesSendDocumentsToggleFactory(module);
  }

  /**
   * The result is a primitive boolean and cannot be null, so no null check is applied; get
   * autoboxes it into a Boolean.
   */
  public static boolean provideSendDocumentsToggle(WayoutModule.WayoutActivityModule instance) {
    return instance.providesSendDocumentsToggle();
  }
}
