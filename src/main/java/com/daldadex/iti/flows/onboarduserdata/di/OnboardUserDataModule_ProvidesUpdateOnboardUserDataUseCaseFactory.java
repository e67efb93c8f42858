/*
 * Supplies an UpdateOnboardUserDataUseCase that OnboardUserDataModule builds from the onboard
 * repository and a ClearPhoneUseCase. The constructor and create() keep the module and two
 * providers. get() resolves the repository, then the clear-phone use case, and passes both to the
 * static provideUseCase.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory implements Factory<UpdateOnboardUserDataUseCase> {
  private final OnboardUserDataModule module;

  private final Provider<OnboardUserDataRepository> repositoryProvider;

  private final Provider<ClearPhoneUseCase> clearPhoneUseCaseProvider;

  public OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory(
      OnboardUserDataModule module,
      Provider<OnboardUserDataRepository> repositoryProvider,
      Provider<ClearPhoneUseCase> clearPhoneUseCaseProvider) {
    // Only references are stored here, so no dependency is resolved until get() is called.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.clearPhoneUseCaseProvider = clearPhoneUseCaseProvider;
  }

  @Override
  public UpdateOnboardUserDataUseCase get() {
    // Every call resolves both providers again and asks the module for a new use case, so no
    // result is cached in this factory.
    return provideUseCase(module, repositoryProvider.get(), clearPhoneUseCaseProvider.get());
  }

  public static OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory create(
      OnboardUserDataModule module,
      Provider<OnboardUserDataRepository> repositoryProvider,
      Provider<ClearPhoneUseCase> clearPhoneUseCaseProvider) {
    return new OnboardUserDataModule_ProvidesUpdateOnboardUserDataUseCaseFactory(module, repositoryProvider, clearPhoneUseCaseProvider);
  }

  /**
   * get() uses this static path too. Direct callers supply both dependencies themselves, and the
   * module result passes through Preconditions.checkNotNullFromProvides.
   */
  public static UpdateOnboardUserDataUseCase provideUseCase(OnboardUserDataModule module,
      OnboardUserDataRepository repository, ClearPhoneUseCase cpuc) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdateOnboardUserDataUseCase(repository, cpuc));
  }
}
