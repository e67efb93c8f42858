/*
 * Provides ValidateEnrichedPhoneUseCase to Dagger. get() asks the stored provider for an
 * OnboardRepository and passes it through newInstance to the constructor, so every call gives a
 * new use case.
 */
package com.daldadex.iti.common.domain.onboard.usecase.user;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidateEnrichedPhoneUseCase_Factory implements Factory<ValidateEnrichedPhoneUseCase> {
  /**
   * The only dependency, read afresh on each get().
   */
  private final Provider<OnboardRepository> repositoryProvider;

  public ValidateEnrichedPhoneUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateEnrichedPhoneUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidateEnrichedPhoneUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new ValidateEnrichedPhoneUseCase_Factory(repositoryProvider);
  }

  /**
   * Construction without the provider.
   */
  public static ValidateEnrichedPhoneUseCase newInstance(OnboardRepository repository) {
    return new ValidateEnrichedPhoneUseCase(repository);
  }
}
