/*
 * Wraps ConsentModule's isPositiveRegistryEnabled as an injectable Boolean. Every get goes through
 * provide, which boxes the proxy's result, so the module is asked again each time.
 */
package com.daldadex.iti.features.consent.di;

import dagger.internal.Factory;

public final class ConsentModule_FeaturePositiveRegistryEnabledFactory implements Factory<Boolean> {
  private ConsentModule consentModule;

  public ConsentModule_FeaturePositiveRegistryEnabledFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public Boolean provide() {
    return Boolean.valueOf(proxyPositiveRegistryEnabled(consentModule));
  }

  public static boolean proxyPositiveRegistryEnabled(ConsentModule _instance) {
    return _instance.isPositiveRegistryEnabled();
  }
}
