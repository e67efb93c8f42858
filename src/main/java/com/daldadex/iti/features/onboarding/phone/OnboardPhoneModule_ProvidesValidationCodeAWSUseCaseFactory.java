/*
 * Builds a ValidateAWSCodeUseCase: each get call takes a repository from repositoryProvider and
 * hands it to OnboardPhoneModule.provideValidateAWSCodeUseCase. The result is returned only if it
 * is non-null; otherwise a NullPointerException is thrown.
 */
package com.daldadex.iti.features.onboarding.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory implements Factory {
  private final OnboardPhoneModule module;

  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory(OnboardPhoneModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The Object return type comes from using Factory without a type argument;
   * provideValidationCodeAWSUseCase returns the typed use case.
   */
  @Override
  public Object get() {
    return provideValidationCodeAWSUseCase();
  }

  public ValidateAWSCodeUseCase provideValidationCodeAWSUseCase() {
    return proxyProvideValidationCodeAWSUseCase(module, repositoryProvider.get());
  }

  public static OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory create(
      OnboardPhoneModule module, Provider<OnboardRepository> repositoryProvider) {
    return new OnboardPhoneModule_ProvidesValidationCodeAWSUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Callable without the provider when a repository is already at hand; nothing is cached, so each
   * call reaches the module again.
   */
  public static ValidateAWSCodeUseCase proxyProvideValidationCodeAWSUseCase(
      OnboardPhoneModule instance, OnboardRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideValidateAWSCodeUseCase(repository));
  }
}
