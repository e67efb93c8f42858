/*
 * Builds ValidateAreaCodeUseCase, the area-code list fetcher, for Dagger. get() draws an
 * OnboardRepository from the stored provider and passes it through newInstance to the constructor.
 */
package com.daldadex.iti.common.domain.onboard.usecase.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidateAreaCodeUseCase_Factory implements Factory<ValidateAreaCodeUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public ValidateAreaCodeUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateAreaCodeUseCase get() {
    // Each call yields a separate use case; none is cached.
    return newInstance(repositoryProvider.get());
  }

  public static ValidateAreaCodeUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new ValidateAreaCodeUseCase_Factory(repositoryProvider);
  }

  /**
   * Used by get(), and open to callers that already hold a repository.
   */
  public static ValidateAreaCodeUseCase newInstance(OnboardRepository repository) {
    return new ValidateAreaCodeUseCase(repository);
  }
}
