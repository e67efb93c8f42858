/*
 * Hands Dagger a new BiometryRegisterAWSUseCase on every get(), wired to whatever
 * OnboardRepository the held provider returns at that moment.
 */
package com.daldadex.iti.common.domain.onboard.usecase.biometry;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BiometryRegisterAWSUseCase_Factory implements Factory<BiometryRegisterAWSUseCase> {
  /**
   * Asked again on each get(), so the repository's lifetime is set by its own binding, not by this
   * class.
   */
  private final Provider<OnboardRepository> repositoryProvider;

  public BiometryRegisterAWSUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BiometryRegisterAWSUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static BiometryRegisterAWSUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new BiometryRegisterAWSUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static BiometryRegisterAWSUseCase newInstance(OnboardRepository repository) {
    return new BiometryRegisterAWSUseCase(repository);
  }
}
