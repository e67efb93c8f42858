/*
 * Builds GetChargeLimitUseCase from a ReceiveContactRepository by calling its constructor. The
 * repository Provider is consulted only inside get(), then the static createUseCase does the
 * construction.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChargeLimitUseCase_Factory implements Factory<GetChargeLimitUseCase> {
  private Provider<ReceiveContactRepository> repositoryProvider;

  public GetChargeLimitUseCase_Factory(Provider<ReceiveContactRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetChargeLimitUseCase_Factory create(
      Provider<ReceiveContactRepository> repositoryProvider) {
    return new GetChargeLimitUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetChargeLimitUseCase get() {
    return createUseCase();
  }

  public GetChargeLimitUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static GetChargeLimitUseCase createUseCase(ReceiveContactRepository repository) {
    // Every call creates a fresh use case, since this factory holds no instance of its own.
    return new GetChargeLimitUseCase(repository);
  }
}
