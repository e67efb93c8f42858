/*
 * Creates ConsentViewModel objects for Dagger from a single RegisterGeolocationConsentUseCase
 * provider. get() resolves the use case and calls newConsentViewModel, so each call returns a new
 * view model. create builds the factory from a provider, and newConsentViewModel lets callers that
 * already hold the use case skip providers.
 */
package com.daldadex.iti.features.consent.ui.geolocation.consent;

import com.daldadex.iti.features.consent.domain.geolocation.usecase.RegisterGeolocationConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentViewModel_Factory implements Factory<ConsentViewModel> {
  private final Provider<RegisterGeolocationConsentUseCase> registerGeolocationConsentUseCaseProvider;

  public ConsentViewModel_Factory(
      Provider<RegisterGeolocationConsentUseCase> registerGeolocationConsentUseCaseProvider) {
    this.registerGeolocationConsentUseCaseProvider = registerGeolocationConsentUseCaseProvider;
  }

  @Override
  public ConsentViewModel get() {
    return newConsentViewModel(registerGeolocationConsentUseCaseProvider.get());
  }

  public static ConsentViewModel_Factory create(
      Provider<RegisterGeolocationConsentUseCase> registerGeolocationConsentUseCaseProvider) {
    return new ConsentViewModel_Factory(registerGeolocationConsentUseCaseProvider);
  }

  public static ConsentViewModel newConsentViewModel(
      RegisterGeolocationConsentUseCase registerGeolocationConsentUseCase) {
    return new ConsentViewModel(registerGeolocationConsentUseCase);
  }
}
