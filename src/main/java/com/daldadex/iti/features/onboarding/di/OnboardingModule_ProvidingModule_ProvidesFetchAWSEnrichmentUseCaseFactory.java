/*
 * Provides a FetchAWSEnrichmentUseCase built by ProvidingModule.providesFetchAWSEnrichmentUseCase
 * from an OnboardRepository taken from its provider. get() resolves the repository and delegates
 * to the static helper, which null-checks the module's result; create has the same effect as the
 * constructor.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory
    implements Factory<FetchAWSEnrichmentUseCase> {
  private final OnboardingModule.ProvidingModule module;

  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchAWSEnrichmentUseCase get() {
    // The repository is resolved on every call, so whether instances are shared depends on the
    // repository provider and on how this factory is wrapped.
    return provideFetchAWSEnrichmentUseCase(module, repositoryProvider.get());
  }

  public static OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory create(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardRepository> repositoryProvider) {
    return new OnboardingModule_ProvidingModule_ProvidesFetchAWSEnrichmentUseCaseFactory(
        module, repositoryProvider);
  }

  public static FetchAWSEnrichmentUseCase provideFetchAWSEnrichmentUseCase(
      OnboardingModule.ProvidingModule instance, OnboardRepository repository) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFetchAWSEnrichmentUseCase(repository));
  }
}
