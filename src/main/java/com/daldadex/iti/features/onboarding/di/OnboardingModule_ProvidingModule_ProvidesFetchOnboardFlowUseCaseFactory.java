/*
 * Supplies a FetchOnboardFlowUseCase built by ProvidingModule.providesFetchOnboardFlowUseCase from
 * an OnboardRepository. get() pulls the repository from its provider at call time and hands it to
 * the static helper, which null-checks the module's result; the helper can also be called
 * directly.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.OnboardRepository;
import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidingModule_ProvidesFetchOnboardFlowUseCaseFactory
    implements Factory<FetchOnboardFlowUseCase> {
  private final OnboardingModule.ProvidingModule module;

  /**
   * Held as a provider so the repository is looked up only when a use case is requested.
   */
  private final Provider<OnboardRepository> repositoryProvider;

  public OnboardingModule_ProvidingModule_ProvidesFetchOnboardFlowUseCaseFactory(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchOnboardFlowUseCase get() {
    return provideFetchOnboardFlowUseCase(module, repositoryProvider.get());
  }

  /**
   * Same effect as calling the constructor.
   */
  public static OnboardingModule_ProvidingModule_ProvidesFetchOnboardFlowUseCaseFactory create(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardRepository> repositoryProvider) {
    return new OnboardingModule_ProvidingModule_ProvidesFetchOnboardFlowUseCaseFactory(
        module, repositoryProvider);
  }

  public static FetchOnboardFlowUseCase provideFetchOnboardFlowUseCase(
      OnboardingModule.ProvidingModule instance, OnboardRepository repository) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFetchOnboardFlowUseCase(repository));
  }
}
