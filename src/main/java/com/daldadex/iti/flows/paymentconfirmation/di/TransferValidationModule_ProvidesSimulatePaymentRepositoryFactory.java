/*
 * Provides the repository used to simulate a payment, typed as Repository of
 * SimulatePaymentRepositoryParams to Either of TransactionResult.Error or
 * TransactionResult.Success of Object. Only the service API builder is needed: it is resolved on
 * each get() and passed to the validation module's provideSimulatePaymentRepository method.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.SimulatePaymentRepositoryParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger matches bindings by exact type, so consumers must request Success<Object> here, not a
 * narrower payload type.
 */
public final class TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory implements Factory<Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>>> {
  private final TransferValidationModule module;

  private final Provider<ServiceApiBuilder> builderProvider;

  public TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory(
      TransferValidationModule module, Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>> get(
      ) {
    return provideSimulatePaymentRepository(module, builderProvider.get());
  }

  public static TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory create(
      TransferValidationModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new TransferValidationModule_ProvidesSimulatePaymentRepositoryFactory(module, builderProvider);
  }

  public static Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Object>>> provideSimulatePaymentRepository(
      TransferValidationModule module, ServiceApiBuilder builder) {
    // Rejects a null repository from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSimulatePaymentRepository(builder));
  }
}
