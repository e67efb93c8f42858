/*
 * Produces GeolocationAwareViewModel objects for Dagger from two permission use-case providers.
 * get() resolves the request-permission use case first and the check-permissions use case second,
 * matching the constructor's parameter order, and passes both to newGeolocationAwareViewModel. No
 * state is kept between calls, so each get() builds a new view model from whatever the providers
 * return.
 */
package com.daldadex.iti.features.consent.ui.geolocation.geolocationaware;

import com.daldadex.iti.features.consent.domain.geolocation.usecase.CheckGeolocationPermissionsUseCase;
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RequestGeolocationPermissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationAwareViewModel_Factory implements Factory<GeolocationAwareViewModel> {
  /**
   * Held as a provider, so the use case is obtained only when a view model is requested.
   */
  private final Provider<RequestGeolocationPermissionUseCase> requestGeolocationPermissionUseCaseProvider;

  private final Provider<CheckGeolocationPermissionsUseCase> checkGeolocationPermissionsUseCaseProvider;

  public GeolocationAwareViewModel_Factory(
      Provider<RequestGeolocationPermissionUseCase> requestGeolocationPermissionUseCaseProvider,
      Provider<CheckGeolocationPermissionsUseCase> checkGeolocationPermissionsUseCaseProvider) {
    this.requestGeolocationPermissionUseCaseProvider = requestGeolocationPermissionUseCaseProvider;
    this.checkGeolocationPermissionsUseCaseProvider = checkGeolocationPermissionsUseCaseProvider;
  }

  @Override
  public GeolocationAwareViewModel get() {
    return newGeolocationAwareViewModel(requestGeolocationPermissionUseCaseProvider.get(), checkGeolocationPermissionsUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor that gives callers the factory without calling new.
   */
  public static GeolocationAwareViewModel_Factory create(
      Provider<RequestGeolocationPermissionUseCase> requestGeolocationPermissionUseCaseProvider,
      Provider<CheckGeolocationPermissionsUseCase> checkGeolocationPermissionsUseCaseProvider) {
    return new GeolocationAwareViewModel_Factory(requestGeolocationPermissionUseCaseProvider, checkGeolocationPermissionsUseCaseProvider);
  }

  /**
   * Builds a view model straight from two ready use cases, bypassing the providers.
   */
  public static GeolocationAwareViewModel newGeolocationAwareViewModel(
      RequestGeolocationPermissionUseCase requestGeolocationPermissionUseCase,
      CheckGeolocationPermissionsUseCase checkGeolocationPermissionsUseCase) {
    return new GeolocationAwareViewModel(requestGeolocationPermissionUseCase, checkGeolocationPermissionsUseCase);
  }
}
