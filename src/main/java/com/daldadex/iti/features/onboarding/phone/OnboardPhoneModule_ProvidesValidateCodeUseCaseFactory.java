/*
 * Supplies a ValidateCodeUseCase by resolving the repository on each get call and passing it to
 * OnboardPhoneModule.provideValidateCodeUseCase. A null from the module becomes a
 * NullPointerException instead of being returned.
 */
package com.daldadex.iti.features.onboarding.phone;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory implements Factory {
  private final OnboardPhoneModule module;

  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory(OnboardPhoneModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return provideValidateCodeUseCase();
  }

  /**
   * The repository is resolved anew on each call; whether that yields one shared repository
   * depends on its binding, not on this class.
   */
  public ValidateCodeUseCase provideValidateCodeUseCase() {
    return proxyProvideValidateCodeUseCase(module, repositoryProvider.get());
  }

  public static OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory create(
      OnboardPhoneModule module, Provider<OnboardRepository> repositoryProvider) {
    return new OnboardPhoneModule_ProvidesValidateCodeUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold a repository; it applies the same null check with no
   * provider involved.
   */
  public static ValidateCodeUseCase proxyProvideValidateCodeUseCase(OnboardPhoneModule instance,
      OnboardRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideValidateCodeUseCase(repository));
  }
}
