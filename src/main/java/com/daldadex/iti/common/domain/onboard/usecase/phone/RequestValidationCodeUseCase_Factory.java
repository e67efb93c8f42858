/*
 * Makes RequestValidationCodeUseCase instances for Dagger, one per get(). Each is built by
 * newInstance over an OnboardRepository fetched from the provider at that call.
 */
package com.daldadex.iti.common.domain.onboard.usecase.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestValidationCodeUseCase_Factory implements Factory<RequestValidationCodeUseCase> {
  /**
   * Read lazily: nothing is fetched from it until get() runs.
   */
  private final Provider<OnboardRepository> repositoryProvider;

  public RequestValidationCodeUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestValidationCodeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry for wiring the factory from a provider; it does no other work.
   */
  public static RequestValidationCodeUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new RequestValidationCodeUseCase_Factory(repositoryProvider);
  }

  public static RequestValidationCodeUseCase newInstance(OnboardRepository repository) {
    return new RequestValidationCodeUseCase(repository);
  }
}
