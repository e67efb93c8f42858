/*
 * Supplies a FetchEnrichmentUseCase: get() resolves an OnboardRepository from its provider and
 * passes it to ProvidingModule.providesFetchEnrichmentUseCase through the static helper, which
 * rejects a null result. The constructor and create are interchangeable ways to build the factory.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidingModule_ProvidesFetchEnrichmentUseCaseFactory
    implements Factory<FetchEnrichmentUseCase> {
  private final OnboardingModule.ProvidingModule module;

  /**
   * Resolved lazily, only when get() runs, not when the factory is built.
   */
  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardingModule_ProvidingModule_ProvidesFetchEnrichmentUseCaseFactory(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchEnrichmentUseCase get() {
    // No caching here: every call yields whatever the module returns for the current repository.
    return provideFetchEnrichmentUseCase(module, repositoryProvider.get());
  }

  public static OnboardingModule_ProvidingModule_ProvidesFetchEnrichmentUseCaseFactory create(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardRepository> repositoryProvider) {
    return new OnboardingModule_ProvidingModule_ProvidesFetchEnrichmentUseCaseFactory(
        module, repositoryProvider);
  }

  public static FetchEnrichmentUseCase provideFetchEnrichmentUseCase(
      OnboardingModule.ProvidingModule instance, OnboardRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFetchEnrichmentUseCase(repository));
  }
}
