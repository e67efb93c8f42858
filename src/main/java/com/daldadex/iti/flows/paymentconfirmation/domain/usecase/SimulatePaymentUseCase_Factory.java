/*
 * Constructs a SimulatePaymentUseCase directly from a repository of
 * SimulatePaymentRepositoryParams to an Either of TransactionResult.Error or
 * TransactionResult.Success<Object>. The module factory for the same type instead routes the
 * repository through provideSimulatePaymentUseCase and checks for null, so which path runs depends
 * on how the graph binds this type.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimulatePaymentUseCase_Factory implements Factory<SimulatePaymentUseCase> {
  private Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> repositoryProvider;

  public SimulatePaymentUseCase_Factory(
      Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SimulatePaymentUseCase_Factory create(
      Provider<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> repositoryProvider) {
    return new SimulatePaymentUseCase_Factory(repositoryProvider);
  }

  @Override
  public SimulatePaymentUseCase get() {
    // Each call asks the provider for a repository and builds a new use case from it.
    return newInstance(repositoryProvider.get());
  }

  public static SimulatePaymentUseCase newInstance(
      Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>> repository) {
    return new SimulatePaymentUseCase(repository);
  }
}
