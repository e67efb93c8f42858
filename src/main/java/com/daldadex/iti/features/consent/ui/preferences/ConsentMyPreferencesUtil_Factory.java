/*
 * Builds ConsentMyPreferencesUtil objects for Dagger from four providers: an Android Context, use
 * cases for reading and updating geolocation consent, and a ConsentMyPreferencesAnalytics. get()
 * resolves all four in constructor order and passes them to newConsentMyPreferencesUtil, so each
 * call returns a new util object. create wraps the same providers in a new factory.
 */
package com.daldadex.iti.features.consent.ui.preferences;

import android.content.Context;

import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.UpdateGeolocationConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentMyPreferencesUtil_Factory implements Factory<ConsentMyPreferencesUtil> {
  /**
   * The Context is whichever binding the graph supplies; this factory does not choose between
   * kinds of Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetGeolocationConsentUseCase> getGeolocationConsentUseCaseProvider;

  private final Provider<UpdateGeolocationConsentUseCase> updateGeolocationConsentUseCaseProvider;

  private final Provider<ConsentMyPreferencesAnalytics> consentMyPreferencesAnalyticsProvider;

  public ConsentMyPreferencesUtil_Factory(Provider<Context> contextProvider,
      Provider<GetGeolocationConsentUseCase> getGeolocationConsentUseCaseProvider,
      Provider<UpdateGeolocationConsentUseCase> updateGeolocationConsentUseCaseProvider,
      Provider<ConsentMyPreferencesAnalytics> consentMyPreferencesAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.getGeolocationConsentUseCaseProvider = getGeolocationConsentUseCaseProvider;
    this.updateGeolocationConsentUseCaseProvider = updateGeolocationConsentUseCaseProvider;
    this.consentMyPreferencesAnalyticsProvider = consentMyPreferencesAnalyticsProvider;
  }

  @Override
  public ConsentMyPreferencesUtil get() {
    // If any provider throws, the exception propagates and no util object is created. Providers
    // earlier in the argument list have already been called by then.
    return newConsentMyPreferencesUtil(contextProvider.get(), getGeolocationConsentUseCaseProvider.get(), updateGeolocationConsentUseCaseProvider.get(), consentMyPreferencesAnalyticsProvider.get());
  }

  public static ConsentMyPreferencesUtil_Factory create(Provider<Context> contextProvider,
      Provider<GetGeolocationConsentUseCase> getGeolocationConsentUseCaseProvider,
      Provider<UpdateGeolocationConsentUseCase> updateGeolocationConsentUseCaseProvider,
      Provider<ConsentMyPreferencesAnalytics> consentMyPreferencesAnalyticsProvider) {
    return new ConsentMyPreferencesUtil_Factory(contextProvider, getGeolocationConsentUseCaseProvider, updateGeolocationConsentUseCaseProvider, consentMyPreferencesAnalyticsProvider);
  }

  /**
   * Direct construction path used by get(). It can also be called with ready values when no
   * providers are at hand.
   */
  public static ConsentMyPreferencesUtil newConsentMyPreferencesUtil(Context context,
      GetGeolocationConsentUseCase getGeolocationConsentUseCase,
      UpdateGeolocationConsentUseCase updateGeolocationConsentUseCase,
      ConsentMyPreferencesAnalytics consentMyPreferencesAnalytics) {
    return new ConsentMyPreferencesUtil(context, getGeolocationConsentUseCase, updateGeolocationConsentUseCase, consentMyPreferencesAnalytics);
  }
}
