/*
 * Provides the repository that performs a payment: it takes EffectuatePaymentParams and answers
 * with an Either holding a PerformTransactionState on one side or a PerformTransactionResponse on
 * the other. The service API builder and Gson instance are pulled from providers on each get() and
 * passed to the validation module, which builds the repository.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.gson.Gson;
import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.EffectuatePaymentParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesPerformPaymentRepositoryFactory implements Factory<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> {
  private final TransferValidationModule module;

  private final Provider<ServiceApiBuilder> builderProvider;

  /**
   * Gson instance passed alongside the builder; what the module does with each is decided inside
   * providePerformPaymentRepository.
   */
  private final Provider<Gson> gsonProvider;

  public TransferValidationModule_ProvidesPerformPaymentRepositoryFactory(
      TransferValidationModule module, Provider<ServiceApiBuilder> builderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>> get(
      ) {
    // The builder is resolved before Gson because Java evaluates arguments left to right; a
    // failure in either provider means no repository is created.
    return providePerformPaymentRepository(module, builderProvider.get(), gsonProvider.get());
  }

  public static TransferValidationModule_ProvidesPerformPaymentRepositoryFactory create(
      TransferValidationModule module, Provider<ServiceApiBuilder> builderProvider,
      Provider<Gson> gsonProvider) {
    return new TransferValidationModule_ProvidesPerformPaymentRepositoryFactory(module, builderProvider, gsonProvider);
  }

  public static Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>> providePerformPaymentRepository(
      TransferValidationModule module, ServiceApiBuilder builder, Gson gson) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePerformPaymentRepository(builder, gson));
  }
}
