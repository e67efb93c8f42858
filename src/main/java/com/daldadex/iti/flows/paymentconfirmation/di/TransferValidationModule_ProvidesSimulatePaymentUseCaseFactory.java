/*
 * Builds a SimulatePaymentUseCase by passing a repository from the injected provider to the
 * module's provideSimulatePaymentUseCase and rejecting a null result. The stored module and
 * provider serve repeated get() calls, and the static method does the same work for callers that
 * already hold both arguments.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory implements Factory<SimulatePaymentUseCase> {
  private final TransferValidationModule module;

  private final Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> repositoryProvider;

  public TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory(
      TransferValidationModule module,
      Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SimulatePaymentUseCase get() {
    // The provider is asked again on each call, so any sharing of the repository or use case comes
    // from how that provider and the module method are scoped, not from this class.
    return provideSimulatePaymentUseCase(module, repositoryProvider.get());
  }

  public static TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory create(
      TransferValidationModule module,
      Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> repositoryProvider) {
    return new TransferValidationModule_ProvidesSimulatePaymentUseCaseFactory(module, repositoryProvider);
  }

  public static SimulatePaymentUseCase provideSimulatePaymentUseCase(TransferValidationModule instance,
      Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>> repository) {
    // Throws a NullPointerException if the module method returns null, so a missing use case fails
    // at injection rather than later inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSimulatePaymentUseCase(repository));
  }
}
