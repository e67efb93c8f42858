/*
 * Supplies RemoveScreenFromFlowUseCase instances around an OnboardScreenFlowRepository. get calls
 * createUseCase, which resolves the repository provider on each call and hands the repository to
 * newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveScreenFromFlowUseCase_Factory implements Factory<RemoveScreenFromFlowUseCase> {
  private final Provider<OnboardScreenFlowRepository> repository;

  @Override
  public RemoveScreenFromFlowUseCase get() {
    return createUseCase();
  }

  public RemoveScreenFromFlowUseCase_Factory(Provider<OnboardScreenFlowRepository> repository) {
    this.repository = repository;
  }

  public RemoveScreenFromFlowUseCase createUseCase() {
    // The repository comes from the same kind of provider that AddNextScreenUseCase,
    // GetNextScreenUseCase and SetScreenFlowUseCase receive. Removals made here reach those use
    // cases only when the provider yields one shared repository.
    return newInstance(repository.get());
  }

  public static RemoveScreenFromFlowUseCase_Factory create(
      Provider<OnboardScreenFlowRepository> repository) {
    return new RemoveScreenFromFlowUseCase_Factory(repository);
  }

  public static RemoveScreenFromFlowUseCase newInstance(OnboardScreenFlowRepository repository) {
    return new RemoveScreenFromFlowUseCase(repository);
  }
}
