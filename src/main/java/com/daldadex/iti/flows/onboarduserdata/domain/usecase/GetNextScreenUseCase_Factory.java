/*
 * Supplies GetNextScreenUseCase instances built on an OnboardScreenFlowRepository. get calls
 * createUseCase, which resolves the provider at that moment and passes the repository to
 * newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextScreenUseCase_Factory implements Factory<GetNextScreenUseCase> {
  private final Provider<OnboardScreenFlowRepository> repository;

  @Override
  public GetNextScreenUseCase get() {
    return createUseCase();
  }

  public GetNextScreenUseCase_Factory(Provider<OnboardScreenFlowRepository> repository) {
    this.repository = repository;
  }

  public GetNextScreenUseCase createUseCase() {
    // No repository is stored here. A new use case per call sees whichever repository instance the
    // provider returns at that time.
    return newInstance(repository.get());
  }

  public static GetNextScreenUseCase_Factory create(
      Provider<OnboardScreenFlowRepository> repository) {
    return new GetNextScreenUseCase_Factory(repository);
  }

  public static GetNextScreenUseCase newInstance(OnboardScreenFlowRepository repository) {
    return new GetNextScreenUseCase(repository);
  }
}
