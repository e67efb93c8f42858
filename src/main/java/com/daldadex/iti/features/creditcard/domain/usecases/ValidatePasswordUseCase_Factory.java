/*
 * Builds ValidatePasswordUseCase objects for Dagger injection. get() pulls a
 * GetPasswordRulesRepository from the stored Provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.data.repository.GetPasswordRulesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatePasswordUseCase_Factory implements Factory<ValidatePasswordUseCase> {
  private final Provider<GetPasswordRulesRepository> passwordRulesRepositoryProvider;

  public ValidatePasswordUseCase_Factory(
      Provider<GetPasswordRulesRepository> passwordRulesRepositoryProvider) {
    this.passwordRulesRepositoryProvider = passwordRulesRepositoryProvider;
  }

  @Override
  public ValidatePasswordUseCase get() {
    // Nothing is cached, so every call asks the provider again and returns a new use case.
    return newInstance(passwordRulesRepositoryProvider.get());
  }

  public static ValidatePasswordUseCase newInstance(
      GetPasswordRulesRepository passwordRulesRepository) {
    return new ValidatePasswordUseCase(passwordRulesRepository);
  }
}
