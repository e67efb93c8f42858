/*
 * Supplies GetRegistrationStatusUseCase to Dagger. The provider given to create() is queried for
 * an OnboardRepository on every get(), and that repository becomes the use case's only constructor
 * argument.
 */
package com.daldadex.iti.common.domain.onboard.usecase.registration;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRegistrationStatusUseCase_Factory implements Factory<GetRegistrationStatusUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public GetRegistrationStatusUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRegistrationStatusUseCase get() {
    // No instance is reused; every call constructs a new one.
    return newInstance(repositoryProvider.get());
  }

  public static GetRegistrationStatusUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new GetRegistrationStatusUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call, shared with get().
   */
  public static GetRegistrationStatusUseCase newInstance(OnboardRepository repository) {
    return new GetRegistrationStatusUseCase(repository);
  }
}
