/*
 * Provides a Boolean from PixProvidingModule.providesPixAgencyAccountEnabled. It has no inputs, so
 * get just calls the static helper with the held module, and the helper throws
 * NullPointerException if the module returns null instead of a Boolean.
 */
package com.daldadex.iti.features.pixkey.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory implements Factory<Boolean> {
  private final PixKeyModule.PixProvidingModule module;

  public PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory(PixKeyModule.PixProvidingModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Nothing is cached; the module is asked on every call.
    return providesPixAgencyAccountEnabled(module);
  }

  public static PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory create(PixKeyModule.PixProvidingModule module) {
    return new PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory(module);
  }

  public static Boolean providesPixAgencyAccountEnabled(PixKeyModule.PixProvidingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPixAgencyAccountEnabled());
  }
}
