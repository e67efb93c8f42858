/*
 * Supplies BiometryABTestConfigAWSUseCase objects to Dagger. At each get() the stored provider is
 * asked for an OnboardRepository, and newInstance passes it to the constructor.
 */
package com.daldadex.iti.common.domain.onboard.usecase.biometry;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BiometryABTestConfigAWSUseCase_Factory implements Factory<BiometryABTestConfigAWSUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public BiometryABTestConfigAWSUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BiometryABTestConfigAWSUseCase get() {
    // Each call builds a fresh use case; nothing here caches it.
    return newInstance(repositoryProvider.get());
  }

  public static BiometryABTestConfigAWSUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new BiometryABTestConfigAWSUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the use case straight from a repository they already hold.
   */
  public static BiometryABTestConfigAWSUseCase newInstance(OnboardRepository repository) {
    return new BiometryABTestConfigAWSUseCase(repository);
  }
}
