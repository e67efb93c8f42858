/*
 * Provides ValidateWithdrawalWhitelistUseCase from the module, given a
 * DigitalWithdrawalWhitelistRepository and an enabled flag that are both resolved from providers
 * on every get. The flag arrives through a Boolean provider and is unboxed into the boolean
 * parameter of the static overload. It is then forwarded to the module's
 * provideValidateWithdrawalWhitelistUseCase, whose result is null-checked.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository;
import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsModule_ProvidesDigitalWithdrawalWhitelistUseCaseFactory implements Factory<ValidateWithdrawalWhitelistUseCase> {
  private final LimitsModule module;

  private final Provider<DigitalWithdrawalWhitelistRepository> repositoryProvider;

  /**
   * Unboxed on each get, so a null from this provider throws NullPointerException before the
   * module is called.
   */
  private final Provider<Boolean> enabledProvider;

  public LimitsModule_ProvidesDigitalWithdrawalWhitelistUseCaseFactory(LimitsModule module,
      Provider<DigitalWithdrawalWhitelistRepository> repositoryProvider,
      Provider<Boolean> enabledProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public ValidateWithdrawalWhitelistUseCase get() {
    return provideDigitalWithdrawalWhitelistUseCase();
  }

  public ValidateWithdrawalWhitelistUseCase provideDigitalWithdrawalWhitelistUseCase() {
    // The repository is resolved before the flag, following argument order. Both are fetched again
    // on every call, so if the flag provider returns a different value, the next use case built
    // receives it.
    return provideDigitalWithdrawalWhitelistUseCase(module, repositoryProvider.get(), enabledProvider.get());
  }

  public static LimitsModule_ProvidesDigitalWithdrawalWhitelistUseCaseFactory create(
      LimitsModule module, Provider<DigitalWithdrawalWhitelistRepository> repositoryProvider,
      Provider<Boolean> enabledProvider) {
    return new LimitsModule_ProvidesDigitalWithdrawalWhitelistUseCaseFactory(module, repositoryProvider, enabledProvider);
  }

  public static ValidateWithdrawalWhitelistUseCase provideDigitalWithdrawalWhitelistUseCase(
      LimitsModule module, DigitalWithdrawalWhitelistRepository repository, boolean enabled) {
    return Preconditions.checkNotNull(module.provideValidateWithdrawalWhitelistUseCase(repository, enabled));
  }
}
