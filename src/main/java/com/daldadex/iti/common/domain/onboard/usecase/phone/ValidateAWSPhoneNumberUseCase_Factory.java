/*
 * Gives Dagger ValidateAWSPhoneNumberUseCase objects, which ask the cloud service to send a phone
 * code. Each get() resolves an OnboardRepository from the provider and builds a new use case.
 */
package com.daldadex.iti.common.domain.onboard.usecase.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidateAWSPhoneNumberUseCase_Factory implements Factory<ValidateAWSPhoneNumberUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public ValidateAWSPhoneNumberUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateAWSPhoneNumberUseCase get() {
    // The repository is looked up here, at request time, not when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static ValidateAWSPhoneNumberUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new ValidateAWSPhoneNumberUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider entirely.
   */
  public static ValidateAWSPhoneNumberUseCase newInstance(OnboardRepository repository) {
    return new ValidateAWSPhoneNumberUseCase(repository);
  }
}
