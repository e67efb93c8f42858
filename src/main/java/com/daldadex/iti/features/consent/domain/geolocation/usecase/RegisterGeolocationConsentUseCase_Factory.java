/*
 * Supplies RegisterGeolocationConsentUseCase instances. create() or the constructor stores the
 * repository provider. get() calls createUseCase(), which resolves one
 * RegisterGeolocationConsentRepository and hands it to newInstance; newInstance calls the use case
 * constructor, giving a new object per call.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import com.daldadex.iti.features.consent.data.geolocation.repository.RegisterGeolocationConsentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterGeolocationConsentUseCase_Factory implements Factory<RegisterGeolocationConsentUseCase> {
  private final Provider<RegisterGeolocationConsentRepository> repositoryProvider;

  @Override
  public RegisterGeolocationConsentUseCase get() {
    return createUseCase();
  }

  public RegisterGeolocationConsentUseCase_Factory(
      Provider<RegisterGeolocationConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public RegisterGeolocationConsentUseCase createUseCase() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider unresolved; the repository is first requested when get() runs.
   */
  public static RegisterGeolocationConsentUseCase_Factory create(
      Provider<RegisterGeolocationConsentRepository> repositoryProvider) {
    return new RegisterGeolocationConsentUseCase_Factory(repositoryProvider);
  }

  public static RegisterGeolocationConsentUseCase newInstance(
      RegisterGeolocationConsentRepository repository) {
    return new RegisterGeolocationConsentUseCase(repository);
  }
}
