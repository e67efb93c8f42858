/*
 * Builds RequestChargePaymentUseCase through its constructor from a ReceiveContactRepository,
 * without going through a module method. get() takes the repository from its Provider at call time
 * and passes it to the static createUseCase.
 */
package com.daldadex.iti.features.receive.domain.usecase;

import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestChargePaymentUseCase_Factory implements Factory<RequestChargePaymentUseCase> {
  private Provider<ReceiveContactRepository> repositoryProvider;

  public RequestChargePaymentUseCase_Factory(
      Provider<ReceiveContactRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RequestChargePaymentUseCase_Factory create(
      Provider<ReceiveContactRepository> repositoryProvider) {
    return new RequestChargePaymentUseCase_Factory(repositoryProvider);
  }

  @Override
  public RequestChargePaymentUseCase get() {
    return createUseCase();
  }

  public RequestChargePaymentUseCase createUseCase() {
    return createUseCase(repositoryProvider.get());
  }

  public static RequestChargePaymentUseCase createUseCase(ReceiveContactRepository repository) {
    // Every call returns a newly constructed use case, because no instance is kept in the factory.
    return new RequestChargePaymentUseCase(repository);
  }
}
