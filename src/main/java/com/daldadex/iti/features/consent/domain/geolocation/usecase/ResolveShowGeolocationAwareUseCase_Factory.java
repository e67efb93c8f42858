/*
 * Builds ResolveShowGeolocationAwareUseCase from a CheckGeolocationPermissionsUseCase and a
 * Boolean flag. get() calls createUseCase(), which resolves both providers and forwards them to
 * newInstance. There the flag becomes a primitive boolean constructor argument, and each get()
 * yields a new instance.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveShowGeolocationAwareUseCase_Factory implements Factory<ResolveShowGeolocationAwareUseCase> {
  private final Provider<CheckGeolocationPermissionsUseCase> permissionsUseCaseProvider;

  /**
   * Its Boolean is unboxed at newInstance, so a null value would throw NullPointerException there.
   */
  private final Provider<Boolean> consentEnabledProvider;

  @Override
  public ResolveShowGeolocationAwareUseCase get() {
    return createUseCase();
  }

  public ResolveShowGeolocationAwareUseCase_Factory(
      Provider<CheckGeolocationPermissionsUseCase> permissionsUseCaseProvider,
      Provider<Boolean> consentEnabledProvider) {
    this.permissionsUseCaseProvider = permissionsUseCaseProvider;
    this.consentEnabledProvider = consentEnabledProvider;
  }

  public ResolveShowGeolocationAwareUseCase createUseCase() {
    return newInstance(permissionsUseCaseProvider.get(), consentEnabledProvider.get());
  }

  public static ResolveShowGeolocationAwareUseCase_Factory create(
      Provider<CheckGeolocationPermissionsUseCase> permissionsUseCaseProvider,
      Provider<Boolean> consentEnabledProvider) {
    return new ResolveShowGeolocationAwareUseCase_Factory(permissionsUseCaseProvider, consentEnabledProvider);
  }

  /**
   * Creates a fresh use case on each call; nothing is cached in this class.
   */
  public static ResolveShowGeolocationAwareUseCase newInstance(
      CheckGeolocationPermissionsUseCase permissionsUseCase, boolean consentEnabled) {
    return new ResolveShowGeolocationAwareUseCase(permissionsUseCase, consentEnabled);
  }
}
