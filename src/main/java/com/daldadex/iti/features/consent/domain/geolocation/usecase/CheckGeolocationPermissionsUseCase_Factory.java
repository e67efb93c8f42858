/*
 * Creates CheckGeolocationPermissionsUseCase objects by constructor injection. get() calls
 * createUseCase(), which takes a repository from repositoryProvider and passes it to newInstance.
 * newInstance calls the constructor directly, so it can also be used without a provider.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckGeolocationPermissionsUseCase_Factory implements Factory<CheckGeolocationPermissionsUseCase> {
  private final Provider<CheckGeolocationPermissionsRepository> repositoryProvider;

  @Override
  public CheckGeolocationPermissionsUseCase get() {
    return createUseCase();
  }

  public CheckGeolocationPermissionsUseCase_Factory(
      Provider<CheckGeolocationPermissionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public CheckGeolocationPermissionsUseCase createUseCase() {
    // The repository is fetched on each call, so every use case gets whatever the provider returns
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CheckGeolocationPermissionsUseCase_Factory create(
      Provider<CheckGeolocationPermissionsRepository> repositoryProvider) {
    return new CheckGeolocationPermissionsUseCase_Factory(repositoryProvider);
  }

  public static CheckGeolocationPermissionsUseCase newInstance(
      CheckGeolocationPermissionsRepository repository) {
    return new CheckGeolocationPermissionsUseCase(repository);
  }
}
