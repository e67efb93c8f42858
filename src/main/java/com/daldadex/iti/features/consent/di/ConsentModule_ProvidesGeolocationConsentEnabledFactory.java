/*
 * Exposes the module's geolocation-consent flag as a Boolean binding. get() calls
 * provideGeolocationConsentEnabled(), which reads the primitive boolean from ConsentModule through
 * the static method and boxes it on return.
 */
package com.daldadex.iti.features.consent.di;

import dagger.internal.Factory;

public final class ConsentModule_ProvidesGeolocationConsentEnabledFactory implements Factory<Boolean> {
  private final ConsentModule module;

  @Override
  public Boolean get() {
    return provideGeolocationConsentEnabled();
  }

  public ConsentModule_ProvidesGeolocationConsentEnabledFactory(ConsentModule module) {
    this.module = module;
  }

  public Boolean provideGeolocationConsentEnabled() {
    return provideGeolocationConsentEnabled(module);
  }

  public static ConsentModule_ProvidesGeolocationConsentEnabledFactory create(ConsentModule module) {
    return new ConsentModule_ProvidesGeolocationConsentEnabledFactory(module);
  }

  /**
   * Returns a primitive, so no null check is needed, and the flag is read from the module again on
   * every call.
   */
  public static boolean provideGeolocationConsentEnabled(ConsentModule instance) {
    return instance.providesGeolocationConsentEnabled();
  }
}
