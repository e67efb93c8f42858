/*
 * Builds GetGeolocationConsentUseCase from a GetGeolocationConsentRepository. get() routes through
 * createUseCase(), which resolves the repository and calls newInstance. Each call produces a new
 * use case, because newInstance runs the constructor every time.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGeolocationConsentUseCase_Factory implements Factory<GetGeolocationConsentUseCase> {
  private final Provider<GetGeolocationConsentRepository> repositoryProvider;

  @Override
  public GetGeolocationConsentUseCase get() {
    return createUseCase();
  }

  public GetGeolocationConsentUseCase_Factory(
      Provider<GetGeolocationConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public GetGeolocationConsentUseCase createUseCase() {
    return newInstance(repositoryProvider.get());
  }

  public static GetGeolocationConsentUseCase_Factory create(
      Provider<GetGeolocationConsentRepository> repositoryProvider) {
    return new GetGeolocationConsentUseCase_Factory(repositoryProvider);
  }

  /**
   * No null check here: whatever repository is passed goes straight into the constructor.
   */
  public static GetGeolocationConsentUseCase newInstance(
      GetGeolocationConsentRepository repository) {
    return new GetGeolocationConsentUseCase(repository);
  }
}
