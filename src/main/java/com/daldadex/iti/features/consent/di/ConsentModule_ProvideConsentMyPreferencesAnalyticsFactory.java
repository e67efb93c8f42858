/*
 * Supplies the ConsentMyPreferencesAnalytics instance that ConsentModule creates. create or the
 * constructor stores the module. get and provide both end in the static proxy, which calls
 * consentMyPreferencesAnalytics on the module.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentModule_ProvideConsentMyPreferencesAnalyticsFactory implements Factory<ConsentMyPreferencesAnalytics> {
  private final ConsentModule consentModule;

  @Override
  public ConsentMyPreferencesAnalytics get() {
    return provide();
  }

  public ConsentModule_ProvideConsentMyPreferencesAnalyticsFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  public static ConsentModule_ProvideConsentMyPreferencesAnalyticsFactory create(
      ConsentModule consentModule) {
    return new ConsentModule_ProvideConsentMyPreferencesAnalyticsFactory(consentModule);
  }

  public ConsentMyPreferencesAnalytics provide() {
    return proxyConsentMyPreferencesAnalytics(consentModule);
  }

  public static ConsentMyPreferencesAnalytics proxyConsentMyPreferencesAnalytics(
      ConsentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a non-null result is guaranteed to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.consentMyPreferencesAnalytics());
  }
}
