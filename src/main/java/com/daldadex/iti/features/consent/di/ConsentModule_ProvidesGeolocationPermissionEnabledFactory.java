/*
 * Exposes ConsentModule.providesGeolocationPermissionEnabled() as a Boolean binding. get() goes
 * through the instance method to the static one, and the primitive result is autoboxed on the way
 * back.
 */
package com.daldadex.iti.features.consent.di;

import dagger.internal.Factory;

public final class ConsentModule_ProvidesGeolocationPermissionEnabledFactory implements Factory<Boolean> {
  private final ConsentModule module;

  @Override
  public Boolean get() {
    return provideGeolocationPermissionEnabled();
  }

  public ConsentModule_ProvidesGeolocationPermissionEnabledFactory(ConsentModule module) {
    this.module = module;
  }

  public Boolean provideGeolocationPermissionEnabled() {
    return provideGeolocationPermissionEnabled(module);
  }

  public static ConsentModule_ProvidesGeolocationPermissionEnabledFactory create(
      ConsentModule module) {
    return new ConsentModule_ProvidesGeolocationPermissionEnabledFactory(module);
  }

  /**
   * No null check here because the module method returns a primitive boolean; each call asks the
   * module again.
   */
  public static boolean provideGeolocationPermissionEnabled(ConsentModule instance) {
    return instance.providesGeolocationPermissionEnabled();
  }
}
