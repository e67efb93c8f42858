/*
 * Creates RegisterUserAWSUseCase for Dagger from a Provider of OnboardRepository. get() resolves
 * the repository at call time and hands it to newInstance, which runs the constructor.
 */
package com.daldadex.iti.common.domain.onboard.usecase.registration;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterUserAWSUseCase_Factory implements Factory<RegisterUserAWSUseCase> {
  /**
   * The only dependency; read once per get().
   */
  private final Provider<OnboardRepository> repositoryProvider;

  public RegisterUserAWSUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUserAWSUseCase get() {
    // Returns a new use case every time.
    return newInstance(repositoryProvider.get());
  }

  public static RegisterUserAWSUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new RegisterUserAWSUseCase_Factory(repositoryProvider);
  }

  /**
   * Callable without the provider when a repository is already at hand.
   */
  public static RegisterUserAWSUseCase newInstance(OnboardRepository repository) {
    return new RegisterUserAWSUseCase(repository);
  }
}
