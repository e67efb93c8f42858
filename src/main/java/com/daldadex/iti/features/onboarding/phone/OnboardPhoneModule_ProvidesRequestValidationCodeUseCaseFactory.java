/*
 * Produces a RequestValidationCodeUseCase by passing the repository resolved from its provider to
 * OnboardPhoneModule.provideRequestValidationCodeUseCase, and throws a NullPointerException if the
 * module returns null. Each get call resolves the repository and calls the module again, with no
 * caching here.
 */
package com.daldadex.iti.features.onboarding.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory implements Factory {
  private final OnboardPhoneModule module;

  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory(OnboardPhoneModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns Object because Factory is used without a type argument; typed callers use
   * provideRequestValidationCodeUseCase.
   */
  @Override
  public Object get() {
    return provideRequestValidationCodeUseCase();
  }

  public RequestValidationCodeUseCase provideRequestValidationCodeUseCase() {
    return proxyProvideRequestValidationCodeUseCase(module, repositoryProvider.get());
  }

  public static OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory create(
      OnboardPhoneModule module, Provider<OnboardRepository> repositoryProvider) {
    return new OnboardPhoneModule_ProvidesRequestValidationCodeUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static form that takes the repository already resolved, so it can be called without any
   * provider.
   */
  public static RequestValidationCodeUseCase proxyProvideRequestValidationCodeUseCase(
      OnboardPhoneModule instance, OnboardRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRequestValidationCodeUseCase(repository));
  }
}
