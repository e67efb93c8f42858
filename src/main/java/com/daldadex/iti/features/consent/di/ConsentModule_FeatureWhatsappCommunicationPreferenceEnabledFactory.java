/*
 * Provides ConsentModule's isWhatsappCommunicationPreferenceEnabled flag as an injectable Boolean.
 * get calls provide, which boxes the result of the static proxy. The flag is re-read on each call
 * and never cached.
 */
package com.daldadex.iti.features.consent.di;

import dagger.internal.Factory;

public final class ConsentModule_FeatureWhatsappCommunicationPreferenceEnabledFactory implements Factory<Boolean> {
  private ConsentModule consentModule;

  public ConsentModule_FeatureWhatsappCommunicationPreferenceEnabledFactory(
      ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public Boolean provide() {
    return Boolean.valueOf(proxyWhatsappCommunicationPreferenceEnabled(consentModule));
  }

  public static boolean proxyWhatsappCommunicationPreferenceEnabled(ConsentModule _instance) {
    return _instance.isWhatsappCommunicationPreferenceEnabled();
  }
}
