/*
 * Supplies ValidateEmailUseCase. get() resolves the OnboardRepository Provider and passes the
 * repository, with the EmailModule, to the static provideValidateEmailUseCase. That method
 * delegates to the module's method of the same name and throws NullPointerException if it returns
 * null.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailModule_ProvidesValidateEmailUseCaseFactory implements Factory<ValidateEmailUseCase> {
  private final EmailModule module;

  private final Provider<OnboardRepository> onboardRepositoryProvider;

  public EmailModule_ProvidesValidateEmailUseCaseFactory(EmailModule module,
      Provider<OnboardRepository> onboardRepositoryProvider) {
    this.module = module;
    this.onboardRepositoryProvider = onboardRepositoryProvider;
  }

  @Override
  public ValidateEmailUseCase get() {
    // Each call reads the Provider and asks the module again; any reuse of instances comes from
    // the Provider or the module, not from this factory.
    return provideValidateEmailUseCase(module, onboardRepositoryProvider.get());
  }

  public static EmailModule_ProvidesValidateEmailUseCaseFactory create(EmailModule module,
      Provider<OnboardRepository> onboardRepositoryProvider) {
    return new EmailModule_ProvidesValidateEmailUseCaseFactory(module, onboardRepositoryProvider);
  }

  public static ValidateEmailUseCase provideValidateEmailUseCase(EmailModule instance,
      OnboardRepository onboardRepository) {
    // Throws NullPointerException instead of letting a null use case into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateEmailUseCase(onboardRepository));
  }
}
