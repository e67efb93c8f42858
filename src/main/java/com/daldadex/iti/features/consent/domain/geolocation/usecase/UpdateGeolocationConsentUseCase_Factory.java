/*
 * Produces UpdateGeolocationConsentUseCase objects from an UpdateGeolocationConsentRepository.
 * get() calls createUseCase(), which resolves the repository from repositoryProvider and passes it
 * to newInstance, which runs the constructor. Nothing is cached here, so each get() yields a
 * separate use case.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import com.daldadex.iti.features.consent.data.geolocation.repository.UpdateGeolocationConsentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGeolocationConsentUseCase_Factory implements Factory<UpdateGeolocationConsentUseCase> {
  private final Provider<UpdateGeolocationConsentRepository> repositoryProvider;

  @Override
  public UpdateGeolocationConsentUseCase get() {
    return createUseCase();
  }

  public UpdateGeolocationConsentUseCase_Factory(
      Provider<UpdateGeolocationConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public UpdateGeolocationConsentUseCase createUseCase() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; the provider is only stored and is first used when
   * get() runs.
   */
  public static UpdateGeolocationConsentUseCase_Factory create(
      Provider<UpdateGeolocationConsentRepository> repositoryProvider) {
    return new UpdateGeolocationConsentUseCase_Factory(repositoryProvider);
  }

  public static UpdateGeolocationConsentUseCase newInstance(
      UpdateGeolocationConsentRepository repository) {
    return new UpdateGeolocationConsentUseCase(repository);
  }
}
