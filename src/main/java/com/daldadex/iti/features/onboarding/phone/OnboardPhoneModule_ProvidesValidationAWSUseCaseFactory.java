/*
 * Produces a ValidateAWSPhoneNumberUseCase from
 * OnboardPhoneModule.provideValidateAWSPhoneNumberUseCase, fed a repository taken from
 * repositoryProvider on each get call. It throws a NullPointerException if the module returns
 * null.
 */
package com.daldadex.iti.features.onboarding.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory implements Factory {
  private final OnboardPhoneModule module;

  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory(OnboardPhoneModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return provideValidationAWSUseCase();
  }

  /**
   * Resolves the repository before delegating, so a failing repository provider stops the call
   * before the module is reached.
   */
  public ValidateAWSPhoneNumberUseCase provideValidationAWSUseCase() {
    return proxyProvideValidationAWSUseCase(module, repositoryProvider.get());
  }

  public static OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory create(
      OnboardPhoneModule module, Provider<OnboardRepository> repositoryProvider) {
    return new OnboardPhoneModule_ProvidesValidationAWSUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static path for an already resolved repository; it still null-checks the module's result.
   */
  public static ValidateAWSPhoneNumberUseCase proxyProvideValidationAWSUseCase(
      OnboardPhoneModule instance, OnboardRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideValidateAWSPhoneNumberUseCase(repository));
  }
}
