/*
 * Provides a FetchCnaeEnrichmentUseCase by resolving an OnboardRepository and passing it to
 * ProvidingModule.providesFetchCnaeEnrichmentUseCase. Both the constructor and create just store
 * the module and the repository provider, and get() forwards to the static helper, which
 * null-checks the result.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCnaeEnrichmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidingModule_ProvidesFetchCnaeEnrichmentUseCaseFactory
    implements Factory<FetchCnaeEnrichmentUseCase> {
  /**
   * The field is not final, but it is assigned only in the constructor; nothing shown reassigns
   * it.
   */
  private Provider<OnboardRepository> repositoryProvider;

  private OnboardingModule.ProvidingModule module;

  public OnboardingModule_ProvidingModule_ProvidesFetchCnaeEnrichmentUseCaseFactory(
      OnboardingModule.ProvidingModule module, Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static OnboardingModule_ProvidingModule_ProvidesFetchCnaeEnrichmentUseCaseFactory create(
      OnboardingModule.ProvidingModule module, Provider<OnboardRepository> repositoryProvider) {
    return new OnboardingModule_ProvidingModule_ProvidesFetchCnaeEnrichmentUseCaseFactory(
        module, repositoryProvider);
  }

  @Override
  public FetchCnaeEnrichmentUseCase get() {
    // Each call resolves a repository and asks the module again; no result is kept.
    return provideFetchCnaeEnrichmentUseCase(module, repositoryProvider.get());
  }

  public static FetchCnaeEnrichmentUseCase provideFetchCnaeEnrichmentUseCase(
      OnboardingModule.ProvidingModule instance, OnboardRepository repository) {
    // Fails with NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFetchCnaeEnrichmentUseCase(repository));
  }
}
