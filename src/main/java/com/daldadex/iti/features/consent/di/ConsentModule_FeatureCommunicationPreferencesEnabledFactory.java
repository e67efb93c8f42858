/*
 * Exposes the ConsentModule flag from isCommunicationPreferencesEnabled as an injectable Boolean.
 * get delegates to provide, which boxes the value from the static proxy. The flag is read from the
 * module again on every get; nothing is cached here.
 */
package com.daldadex.iti.features.consent.di;

import dagger.internal.Factory;

public final class ConsentModule_FeatureCommunicationPreferencesEnabledFactory implements Factory<Boolean> {
  private ConsentModule consentModule;

  public ConsentModule_FeatureCommunicationPreferencesEnabledFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public Boolean provide() {
    return Boolean.valueOf(proxyCommunicationPreferencesEnabled(consentModule));
  }

  public static boolean proxyCommunicationPreferencesEnabled(ConsentModule _instance) {
    return _instance.isCommunicationPreferencesEnabled();
  }
}
