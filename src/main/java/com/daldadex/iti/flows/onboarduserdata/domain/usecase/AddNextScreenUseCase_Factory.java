/*
 * Supplies AddNextScreenUseCase instances, each built around an OnboardScreenFlowRepository taken
 * from a Provider. get goes through createUseCase to newInstance, and the provider is resolved on
 * every call.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNextScreenUseCase_Factory implements Factory<AddNextScreenUseCase> {
  private Provider<OnboardScreenFlowRepository> repository;

  public AddNextScreenUseCase_Factory(Provider<OnboardScreenFlowRepository> repository) {
    this.repository = repository;
  }

  public static AddNextScreenUseCase_Factory create(Provider<OnboardScreenFlowRepository> repository) {
    return new AddNextScreenUseCase_Factory(repository);
  }

  @Override
  public AddNextScreenUseCase get() {
    return createUseCase();
  }

  public AddNextScreenUseCase createUseCase() {
    // The repository's lifetime is set by whatever backs the provider; this factory keeps no
    // instance between calls.
    return newInstance(repository.get());
  }

  public static AddNextScreenUseCase newInstance(OnboardScreenFlowRepository repository) {
    return new AddNextScreenUseCase(repository);
  }
}
