/*
 * Supplies FetchAWSTipsUseCase to Dagger. get() pulls an OnboardRepository from the stored
 * provider and builds a new use case around it through newInstance.
 */
package com.daldadex.iti.common.domain.onboard.usecase.tips;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchAWSTipsUseCase_Factory implements Factory<FetchAWSTipsUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public FetchAWSTipsUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchAWSTipsUseCase get() {
    // Each call makes a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static FetchAWSTipsUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new FetchAWSTipsUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs from a repository already in hand, without the provider.
   */
  public static FetchAWSTipsUseCase newInstance(OnboardRepository repository) {
    return new FetchAWSTipsUseCase(repository);
  }
}
