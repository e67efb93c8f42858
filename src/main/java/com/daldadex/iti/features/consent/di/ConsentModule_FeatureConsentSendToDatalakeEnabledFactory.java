/*
 * Makes ConsentModule's isConsentSendToDatalakeEnabled available as an injectable Boolean. The
 * factory holds only the module. Each get passes through provide to the static proxy, so the flag
 * is read on every request rather than once.
 */
package com.daldadex.iti.features.consent.di;

import dagger.internal.Factory;

public final class ConsentModule_FeatureConsentSendToDatalakeEnabledFactory implements Factory<Boolean> {
  private final ConsentModule consentModule;

  @Override
  public Boolean get() {
    return provide();
  }

  public ConsentModule_FeatureConsentSendToDatalakeEnabledFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  public static ConsentModule_FeatureConsentSendToDatalakeEnabledFactory create(
      ConsentModule consentModule) {
    return new ConsentModule_FeatureConsentSendToDatalakeEnabledFactory(consentModule);
  }

  public Boolean provide() {
    return proxyConsentSendToDatalakeEnabled(consentModule);
  }

  public static boolean proxyConsentSendToDatalakeEnabled(ConsentModule instance) {
    return instance.isConsentSendToDatalakeEnabled();
  }
}
