/*
 * Turns ConsentModule's isCommunicationPreferencesHelpEnabled into an injectable Boolean. create
 * and the constructor only store the module. get goes through provide to the static proxy, which
 * reads the flag.
 */
package com.daldadex.iti.features.consent.di;

import dagger.internal.Factory;

public final class ConsentModule_FeatureCommunicationPreferencesHelpEnabledFactory implements Factory<Boolean> {
  private final ConsentModule consentModule;

  @Override
  public Boolean get() {
    return provide();
  }

  public ConsentModule_FeatureCommunicationPreferencesHelpEnabledFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  public static ConsentModule_FeatureCommunicationPreferencesHelpEnabledFactory create(
      ConsentModule consentModule) {
    return new ConsentModule_FeatureCommunicationPreferencesHelpEnabledFactory(consentModule);
  }

  public Boolean provide() {
    // The boolean from the proxy is autoboxed. The module is consulted anew on each call.
    return proxyCommunicationPreferencesHelpEnabled(consentModule);
  }

  public static boolean proxyCommunicationPreferencesHelpEnabled(ConsentModule instance) {
    return instance.isCommunicationPreferencesHelpEnabled();
  }
}
