/*
 * Creates a GetDeeplinkIntentUseCase from the DeeplinkRepository that the repository provider
 * returns at that moment, so whether repositories are shared is up to that provider.
 */
package com.daldadex.iti.flows.deeplink.domain.usecase;

import com.daldadex.iti.flows.deeplink.domain.repository.DeeplinkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeeplinkIntentUseCase_Factory implements Factory<GetDeeplinkIntentUseCase> {
  private Provider<DeeplinkRepository> repository;

  @Override
  public GetDeeplinkIntentUseCase get() {
    return createGetDeeplinkIntentUseCase();
  }

  public GetDeeplinkIntentUseCase createGetDeeplinkIntentUseCase() {
    return createGetDeeplinkIntentUseCase(repository.get());
  }

  public static GetDeeplinkIntentUseCase createGetDeeplinkIntentUseCase(
      DeeplinkRepository repository) {
    // Nothing is cached, so each get call yields a fresh use case.
    return new GetDeeplinkIntentUseCase(repository);
  }
}
