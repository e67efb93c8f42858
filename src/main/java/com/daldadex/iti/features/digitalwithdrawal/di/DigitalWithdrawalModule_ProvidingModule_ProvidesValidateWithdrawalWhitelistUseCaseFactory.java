/*
 * Supplies ValidateWithdrawalWhitelistUseCase to Dagger from the ProvidingModule, which takes a
 * DigitalWithdrawalWhitelistRepository and a boolean enabled flag. get goes through
 * provideValidateWithdrawalWhitelistUseCase, which resolves both providers and passes them to the
 * static proxy for a null-checked module call. Nothing is cached, so both the repository and the
 * flag are read anew on each get.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository;
import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesValidateWithdrawalWhitelistUseCaseFactory implements Factory<ValidateWithdrawalWhitelistUseCase> {
  private DigitalWithdrawalModule.ProvidingModule module;

  private Provider<DigitalWithdrawalWhitelistRepository> digitalWithdrawalWhitelistRepositoryProvider;

  /**
   * The Boolean from this provider is unboxed to boolean when passed to the proxy, so a null value
   * throws NullPointerException before the module is called.
   */
  private Provider<Boolean> enabledProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesValidateWithdrawalWhitelistUseCaseFactory(
      DigitalWithdrawalModule.ProvidingModule module,
      Provider<DigitalWithdrawalWhitelistRepository> digitalWithdrawalWhitelistRepositoryProvider,
      Provider<Boolean> enabledProvider) {
    this.module = module;
    this.digitalWithdrawalWhitelistRepositoryProvider = digitalWithdrawalWhitelistRepositoryProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public ValidateWithdrawalWhitelistUseCase get() {
    return provideValidateWithdrawalWhitelistUseCase();
  }

  public ValidateWithdrawalWhitelistUseCase provideValidateWithdrawalWhitelistUseCase() {
    return proxyProvidesValidateWithdrawalWhitelistUseCase(module, digitalWithdrawalWhitelistRepositoryProvider.get(), enabledProvider.get());
  }

  public static ValidateWithdrawalWhitelistUseCase proxyProvidesValidateWithdrawalWhitelistUseCase(
      DigitalWithdrawalModule.ProvidingModule instance,
      DigitalWithdrawalWhitelistRepository repository, boolean enabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateWithdrawalWhitelistUseCase(repository, enabled));
  }
}
