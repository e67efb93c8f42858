/*
 * Supplies a ValidateSMSCodeUseCase built by OnboardPhoneModule.provideValidateSMSCodeUseCase from
 * a repository taken from repositoryProvider on every get call. Nothing is cached, so each call
 * reaches the module again.
 */
package com.daldadex.iti.features.onboarding.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateSMSCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory implements Factory {
  private final OnboardPhoneModule module;

  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory(OnboardPhoneModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns Object since Factory is used without a type argument; callers wanting the
   * ValidateSMSCodeUseCase type call provideSMSCodeUseCase.
   */
  @Override
  public Object get() {
    return provideSMSCodeUseCase();
  }

  /**
   * Resolves the repository first and then delegates, so if repositoryProvider.get throws, the
   * module method is never called.
   */
  public ValidateSMSCodeUseCase provideSMSCodeUseCase() {
    return proxyProvideSMSCodeUseCase(module, repositoryProvider.get());
  }

  public static OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory create(OnboardPhoneModule module,
      Provider<OnboardRepository> repositoryProvider) {
    return new OnboardPhoneModule_ProvidesSMSCodeUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Takes a resolved repository, so callers can skip the provider. The module's result still goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static ValidateSMSCodeUseCase proxyProvideSMSCodeUseCase(OnboardPhoneModule instance,
      OnboardRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideValidateSMSCodeUseCase(repository));
  }
}
