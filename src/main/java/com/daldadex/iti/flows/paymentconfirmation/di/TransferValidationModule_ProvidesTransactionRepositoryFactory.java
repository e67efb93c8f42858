/*
 * Produces the TransactionRepository by giving a ServiceApiBuilder from the injected provider to
 * the module's provideTransactionRepository and failing on a null result. get() repeats this on
 * each call, while the static method serves callers that already hold the module and builder.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesTransactionRepositoryFactory implements Factory<TransactionRepository> {
  private final TransferValidationModule module;

  private final Provider<ServiceApiBuilder> builderProvider;

  public TransferValidationModule_ProvidesTransactionRepositoryFactory(
      TransferValidationModule module, Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public TransactionRepository get() {
    // A builder is requested from its provider on every call, before the module method runs.
    return provideTransactionRepository(module, builderProvider.get());
  }

  public static TransferValidationModule_ProvidesTransactionRepositoryFactory create(
      TransferValidationModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new TransferValidationModule_ProvidesTransactionRepositoryFactory(module, builderProvider);
  }

  public static TransactionRepository provideTransactionRepository(TransferValidationModule instance,
      ServiceApiBuilder builder) {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionRepository(builder));
  }
}
