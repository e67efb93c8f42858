/*
 * Builds RegisterUserWithoutBiometryAWSUseCase for Dagger. The provider from create() yields an
 * OnboardRepository on each get(), and newInstance wraps it in a new use case whose execute
 * registers the user without biometry.
 */
package com.daldadex.iti.common.domain.onboard.usecase.registration;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterUserWithoutBiometryAWSUseCase_Factory implements Factory<RegisterUserWithoutBiometryAWSUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public RegisterUserWithoutBiometryAWSUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUserWithoutBiometryAWSUseCase get() {
    // A fresh instance per call, with no caching.
    return newInstance(repositoryProvider.get());
  }

  public static RegisterUserWithoutBiometryAWSUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new RegisterUserWithoutBiometryAWSUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct path for callers that already hold a repository.
   */
  public static RegisterUserWithoutBiometryAWSUseCase newInstance(OnboardRepository repository) {
    return new RegisterUserWithoutBiometryAWSUseCase(repository);
  }
}
