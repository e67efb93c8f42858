/*
 * Supplies ConsentLocationImpl objects through Dagger's Factory interface and holds one provider
 * per constructor argument. get() asks each of the six providers for a value and passes the
 * values, in constructor order, to newConsentLocationImpl, which calls the constructor. create is
 * a static route to a factory built from the same providers. The factory keeps no instance of its
 * own, so each get() produces a new ConsentLocationImpl, and any reuse depends on the providers
 * passed in.
 */
package com.daldadex.iti.features.consent.resolver;

import android.content.Context;

import br.com.daldadex.iti.geolocation.core.SDKLocationManager;

import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveGeolocationUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveLocationForFraudUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveShowGeolocationAwareUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake.SendInfoToDatalakeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentLocationImpl_Factory implements Factory<ConsentLocationImpl> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResolveGeolocationUseCase> resolveGeolocationUseCaseProvider;

  private final Provider<ResolveLocationForFraudUseCase> resolveLocationForFraudUseCaseProvider;

  private final Provider<ResolveShowGeolocationAwareUseCase> resolveShowGeolocationAwareUseCaseProvider;

  private final Provider<SendInfoToDatalakeUseCase> sendInfoToDatalakeUseCaseProvider;

  private final Provider<SDKLocationManager> sdkLocationManagerProvider;

  public ConsentLocationImpl_Factory(Provider<Context> contextProvider,
      Provider<ResolveGeolocationUseCase> resolveGeolocationUseCaseProvider,
      Provider<ResolveLocationForFraudUseCase> resolveLocationForFraudUseCaseProvider,
      Provider<ResolveShowGeolocationAwareUseCase>
          resolveShowGeolocationAwareUseCaseProvider,
      Provider<SendInfoToDatalakeUseCase> sendInfoToDatalakeUseCaseProvider,
      Provider<SDKLocationManager> sdkLocationManagerProvider) {
    this.contextProvider = contextProvider;
    this.resolveGeolocationUseCaseProvider = resolveGeolocationUseCaseProvider;
    this.resolveLocationForFraudUseCaseProvider = resolveLocationForFraudUseCaseProvider;
    this.resolveShowGeolocationAwareUseCaseProvider = resolveShowGeolocationAwareUseCaseProvider;
    this.sendInfoToDatalakeUseCaseProvider = sendInfoToDatalakeUseCaseProvider;
    this.sdkLocationManagerProvider = sdkLocationManagerProvider;
  }

  @Override
  public ConsentLocationImpl get() {
    // Providers are read left to right in the constructor's parameter order. If any provider's
    // get() throws, no ConsentLocationImpl is built and the exception reaches the caller.
    return newConsentLocationImpl(contextProvider.get(), resolveGeolocationUseCaseProvider.get(), resolveLocationForFraudUseCaseProvider.get(), resolveShowGeolocationAwareUseCaseProvider.get(), sendInfoToDatalakeUseCaseProvider.get(), sdkLocationManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor. It stores the providers
   * unchecked, so a null provider fails only later, when get() calls it.
   */
  public static ConsentLocationImpl_Factory create(Provider<Context> contextProvider,
      Provider<ResolveGeolocationUseCase> resolveGeolocationUseCaseProvider,
      Provider<ResolveLocationForFraudUseCase> resolveLocationForFraudUseCaseProvider,
      Provider<ResolveShowGeolocationAwareUseCase>
          resolveShowGeolocationAwareUseCaseProvider,
      Provider<SendInfoToDatalakeUseCase> sendInfoToDatalakeUseCaseProvider,
      Provider<SDKLocationManager> sdkLocationManagerProvider) {
    return new ConsentLocationImpl_Factory(contextProvider, resolveGeolocationUseCaseProvider, resolveLocationForFraudUseCaseProvider, resolveShowGeolocationAwareUseCaseProvider, sendInfoToDatalakeUseCaseProvider, sdkLocationManagerProvider);
  }

  /**
   * Builds one ConsentLocationImpl directly from ready values, for callers that already hold every
   * dependency and need no providers.
   */
  public static ConsentLocationImpl newConsentLocationImpl(Context context,
      ResolveGeolocationUseCase resolveGeolocationUseCase,
      ResolveLocationForFraudUseCase resolveLocationForFraudUseCase,
      ResolveShowGeolocationAwareUseCase resolveShowGeolocationAwareUseCase,
      SendInfoToDatalakeUseCase sendInfoToDatalakeUseCase,
      SDKLocationManager sdkLocationManager) {
    return new ConsentLocationImpl(context, resolveGeolocationUseCase, resolveLocationForFraudUseCase, resolveShowGeolocationAwareUseCase, sendInfoToDatalakeUseCase, sdkLocationManager);
  }
}
