/*
 * Builds BiometryRegisterUseCase for Dagger: create() stores the provider, and get() draws one
 * OnboardRepository from it and routes it through newInstance to the constructor.
 */
package com.daldadex.iti.common.domain.onboard.usecase.biometry;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BiometryRegisterUseCase_Factory implements Factory<BiometryRegisterUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public BiometryRegisterUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BiometryRegisterUseCase get() {
    // No caching: two get() calls give two distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static BiometryRegisterUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new BiometryRegisterUseCase_Factory(repositoryProvider);
  }

  /**
   * Same construction as get(), for a repository obtained elsewhere.
   */
  public static BiometryRegisterUseCase newInstance(OnboardRepository repository) {
    return new BiometryRegisterUseCase(repository);
  }
}
