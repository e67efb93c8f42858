/*
 * Supplies RequestGeolocationPermissionUseCase objects built from a
 * RequestGeolocationPermissionsRepository. get() goes to createUseCase(), which reads the
 * repository from repositoryProvider and passes it to newInstance. newInstance is a static
 * constructor call that other code can invoke directly with a repository it already holds.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import com.daldadex.iti.features.consent.data.geolocation.repository.RequestGeolocationPermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestGeolocationPermissionUseCase_Factory implements Factory<RequestGeolocationPermissionUseCase> {
  private final Provider<RequestGeolocationPermissionsRepository> repositoryProvider;

  @Override
  public RequestGeolocationPermissionUseCase get() {
    return createUseCase();
  }

  public RequestGeolocationPermissionUseCase_Factory(
      Provider<RequestGeolocationPermissionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public RequestGeolocationPermissionUseCase createUseCase() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestGeolocationPermissionUseCase_Factory create(
      Provider<RequestGeolocationPermissionsRepository> repositoryProvider) {
    return new RequestGeolocationPermissionUseCase_Factory(repositoryProvider);
  }

  public static RequestGeolocationPermissionUseCase newInstance(
      RequestGeolocationPermissionsRepository repository) {
    // A new use case is constructed on every call; no instance is kept in this class.
    return new RequestGeolocationPermissionUseCase(repository);
  }
}
