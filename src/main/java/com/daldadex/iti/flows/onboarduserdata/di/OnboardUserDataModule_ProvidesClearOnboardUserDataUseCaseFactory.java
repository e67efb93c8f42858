/*
 * Provides a ClearOnboardUserDataUseCase that OnboardUserDataModule builds from an
 * OnboardUserDataRepository. get() resolves the repository and passes it with the module to the
 * static provideUseCase. Callers that already hold a repository can call provideUseCase directly.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory implements Factory<ClearOnboardUserDataUseCase> {
  private final OnboardUserDataModule module;

  private final Provider<OnboardUserDataRepository> repositoryProvider;

  public OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory(
      OnboardUserDataModule module,
      Provider<OnboardUserDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearOnboardUserDataUseCase get() {
    // The repository is resolved on every call, so whether it is shared with other onboard use
    // cases depends on the scoping of the injected provider.
    return provideUseCase(module, repositoryProvider.get());
  }

  public static OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory create(
      OnboardUserDataModule module,
      Provider<OnboardUserDataRepository> repositoryProvider) {
    return new OnboardUserDataModule_ProvidesClearOnboardUserDataUseCaseFactory(module, repositoryProvider);
  }

  public static ClearOnboardUserDataUseCase provideUseCase(OnboardUserDataModule module,
      OnboardUserDataRepository repository) {
    // A null result from the module throws NullPointerException here and is never returned.
    return Preconditions.checkNotNullFromProvides(module.provideClearOnboardUserDataUseCase(repository));
  }
}
