/*
 * Provides RegisterUserPostOnboardingUseCase to Dagger. Each get() takes an OnboardRepository from
 * the stored provider and constructs a new use case with it, so the factory keeps no use case
 * between calls.
 */
package com.daldadex.iti.common.domain.onboard.usecase.registration;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterUserPostOnboardingUseCase_Factory implements Factory<RegisterUserPostOnboardingUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public RegisterUserPostOnboardingUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUserPostOnboardingUseCase get() {
    // The provider is read here, so the repository is resolved per request.
    return newInstance(repositoryProvider.get());
  }

  public static RegisterUserPostOnboardingUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new RegisterUserPostOnboardingUseCase_Factory(repositoryProvider);
  }

  /**
   * Plain construction from a given repository.
   */
  public static RegisterUserPostOnboardingUseCase newInstance(OnboardRepository repository) {
    return new RegisterUserPostOnboardingUseCase(repository);
  }
}
