/*
 * Assembles a TransferValidationUseCase by calling the module's provideTransferValidationUseCase
 * with a TransactionRepository and a Gson instance, each taken from its own provider. The
 * repository type is the one the ProvidesTransactionRepository factory in this package yields,
 * which makes this one link in a chain from ServiceApiBuilder to the use case.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.google.gson.Gson;
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesTransferValidationUseCaseFactory implements Factory<TransferValidationUseCase> {
  private final TransferValidationModule module;

  private final Provider<TransactionRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  public TransferValidationModule_ProvidesTransferValidationUseCaseFactory(
      TransferValidationModule module, Provider<TransactionRepository> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransferValidationUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before Gson, and both
    // are resolved again on every call.
    return provideTransferValidationUseCase(module, repositoryProvider.get(), gsonProvider.get());
  }

  public static TransferValidationModule_ProvidesTransferValidationUseCaseFactory create(
      TransferValidationModule module, Provider<TransactionRepository> repositoryProvider,
      Provider<Gson> gsonProvider) {
    return new TransferValidationModule_ProvidesTransferValidationUseCaseFactory(module, repositoryProvider, gsonProvider);
  }

  public static TransferValidationUseCase provideTransferValidationUseCase(
      TransferValidationModule instance, TransactionRepository repository, Gson gson) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferValidationUseCase(repository, gson));
  }
}
