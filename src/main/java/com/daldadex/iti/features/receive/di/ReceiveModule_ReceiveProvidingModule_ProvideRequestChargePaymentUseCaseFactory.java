/*
 * Supplies a RequestChargePaymentUseCase by passing a ReceiveContactRepository to the module's
 * provideRequestChargePaymentUseCase. The repository is held as a Provider and is only resolved
 * inside get(), not when the factory is created. Building the factory therefore does not require
 * the repository to exist yet.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;
import com.daldadex.iti.features.receive.domain.usecase.RequestChargePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory implements Factory<RequestChargePaymentUseCase> {
  private final ReceiveModule.ReceiveProvidingModule providingModule;

  /**
   * Deferred source of the repository; it is read once per get() call.
   */
  private final Provider<ReceiveContactRepository> repositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule providingModule,
      Provider<ReceiveContactRepository> repositoryProvider) {
    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestChargePaymentUseCase get() {
    return provideUseCase();
  }

  public RequestChargePaymentUseCase provideUseCase() {
    // The repository is taken from its Provider before the module is called, so each use case
    // receives whatever instance that binding yields at that moment.
    return provideUseCase(providingModule, repositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule,
      Provider<ReceiveContactRepository> repositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideRequestChargePaymentUseCaseFactory(providingModule, repositoryProvider);
  }

  public static RequestChargePaymentUseCase provideUseCase(
      ReceiveModule.ReceiveProvidingModule instance, ReceiveContactRepository repository) {
    // The module method runs on every call, and a null result ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestChargePaymentUseCase(repository));
  }
}
