/*
 * Builds a RequestSMSValidationUseCase: each get call resolves the repository from
 * repositoryProvider, then passes it to OnboardPhoneModule.provideRequestSMSValidationUseCase,
 * whose result is null-checked before being returned.
 */
package com.daldadex.iti.features.onboarding.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory implements Factory {
  private final OnboardPhoneModule module;

  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory(OnboardPhoneModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Declared as Object because Factory is used without a type argument;
   * provideSMSValidationUseCase gives the typed result and is what get calls.
   */
  @Override
  public Object get() {
    return provideSMSValidationUseCase();
  }

  public RequestSMSValidationUseCase provideSMSValidationUseCase() {
    return proxyProvideSMSValidationUseCase(module, repositoryProvider.get());
  }

  /**
   * Static wrapper over the constructor; the provider is stored as given and not resolved until
   * the first get.
   */
  public static OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory create(
      OnboardPhoneModule module, Provider<OnboardRepository> repositoryProvider) {
    return new OnboardPhoneModule_ProvidesSMSValidationUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Passing the repository directly skips repositoryProvider. The result still goes through
   * Preconditions.checkNotNullFromProvides like the other use-case factories.
   */
  public static RequestSMSValidationUseCase proxyProvideSMSValidationUseCase(
      OnboardPhoneModule instance, OnboardRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRequestSMSValidationUseCase(repository));
  }
}
