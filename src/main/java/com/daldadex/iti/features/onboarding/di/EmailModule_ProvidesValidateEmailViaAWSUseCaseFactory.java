/*
 * Supplies ValidateEmailViaAWSUseCase in the same way as the plain validation factory, but through
 * the module's provideValidateEmailViaAWSUseCase. get() resolves the OnboardRepository Provider
 * once per call and hands the repository to the static method. That method delegates to the module
 * and throws NullPointerException on a null result.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory implements Factory<ValidateEmailViaAWSUseCase> {
  private final EmailModule module;

  private final Provider<OnboardRepository> onboardRepositoryProvider;

  public EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory(EmailModule module,
      Provider<OnboardRepository> onboardRepositoryProvider) {
    this.module = module;
    this.onboardRepositoryProvider = onboardRepositoryProvider;
  }

  @Override
  public ValidateEmailViaAWSUseCase get() {
    // No instance is cached here, so repeated get() calls repeat both the Provider lookup and the
    // module call.
    return provideValidateEmailViaAWSUseCase(module, onboardRepositoryProvider.get());
  }

  public static EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory create(EmailModule module,
      Provider<OnboardRepository> onboardRepositoryProvider) {
    return new EmailModule_ProvidesValidateEmailViaAWSUseCaseFactory(module, onboardRepositoryProvider);
  }

  public static ValidateEmailViaAWSUseCase provideValidateEmailViaAWSUseCase(EmailModule instance,
      OnboardRepository onboardRepository) {
    // Rejects a null return from the module with NullPointerException, so consumers can rely on a
    // non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateEmailViaAWSUseCase(onboardRepository));
  }
}
