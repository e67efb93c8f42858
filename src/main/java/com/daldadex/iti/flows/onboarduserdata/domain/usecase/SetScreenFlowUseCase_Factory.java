/*
 * Supplies SetScreenFlowUseCase instances built on an OnboardScreenFlowRepository. get calls
 * createUseCase, which resolves the repository provider on each call and passes the result to
 * newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetScreenFlowUseCase_Factory implements Factory<SetScreenFlowUseCase> {
  private final Provider<OnboardScreenFlowRepository> repository;

  @Override
  public SetScreenFlowUseCase get() {
    return createUseCase();
  }

  public SetScreenFlowUseCase_Factory(Provider<OnboardScreenFlowRepository> repository) {
    this.repository = repository;
  }

  public SetScreenFlowUseCase createUseCase() {
    // No repository is cached here. A flow set through this use case is visible to the next-screen
    // use cases only if the provider returns one shared repository.
    return newInstance(repository.get());
  }

  public static SetScreenFlowUseCase_Factory create(
      Provider<OnboardScreenFlowRepository> repository) {
    return new SetScreenFlowUseCase_Factory(repository);
  }

  public static SetScreenFlowUseCase newInstance(OnboardScreenFlowRepository repository) {
    return new SetScreenFlowUseCase(repository);
  }
}
