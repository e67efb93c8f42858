/*
 * Provides the ConsentActivityService that ConsentModule returns from consentActivityService. The
 * factory stores the module through create or its constructor. Every get goes through provide to
 * the static proxy, which calls the module each time.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentModule_ProvidesConsentActivityServiceFactory implements Factory<ConsentActivityService> {
  private final ConsentModule consentModule;

  @Override
  public ConsentActivityService get() {
    return provide();
  }

  public ConsentModule_ProvidesConsentActivityServiceFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  public static ConsentModule_ProvidesConsentActivityServiceFactory create(
      ConsentModule consentModule) {
    return new ConsentModule_ProvidesConsentActivityServiceFactory(consentModule);
  }

  public ConsentActivityService provide() {
    return proxyConsentActivityService(consentModule);
  }

  public static ConsentActivityService proxyConsentActivityService(ConsentModule instance) {
    // checkNotNullFromProvides makes a null from the module fail with a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.consentActivityService());
  }
}
