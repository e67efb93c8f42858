/*
 * Supplies the SMS-code sending use case, RequestSMSValidationUseCase, to Dagger. The repository
 * provider passed to create() is read on each get(), and its result goes to the constructor.
 */
package com.daldadex.iti.common.domain.onboard.usecase.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestSMSValidationUseCase_Factory implements Factory<RequestSMSValidationUseCase> {
  private final Provider<OnboardRepository> repositoryProvider;

  public RequestSMSValidationUseCase_Factory(Provider<OnboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestSMSValidationUseCase get() {
    // A fresh use case per call; the provider decides whether the repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static RequestSMSValidationUseCase_Factory create(Provider<OnboardRepository> repositoryProvider) {
    return new RequestSMSValidationUseCase_Factory(repositoryProvider);
  }

  public static RequestSMSValidationUseCase newInstance(OnboardRepository repository) {
    return new RequestSMSValidationUseCase(repository);
  }
}
