/*
 * Builds a TransactionUseCase for dependency injection from TransactionModule, in the same way as
 * the SplitPaymentModule factory. The module and the repository, local repository and Gson
 * providers are kept at construction. get draws one value from each provider and hands them to the
 * static providesUseCase, which calls the module's provideTransactionUseCase. create only wraps
 * the constructor.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies TransactionUseCase from TransactionModule.provideTransactionUseCase. */
public final class TransactionModule_ProvidesUseCaseFactory implements Factory<TransactionUseCase> {
  private final TransactionModule module;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public TransactionModule_ProvidesUseCaseFactory(TransactionModule module, Provider<ApiRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransactionUseCase get() {
    // No value is kept between calls: each get reads every provider again.
    return providesUseCase(module, repositoryProvider.get(), localRepositoryProvider.get(), gsonProvider.get());
  }

  public static TransactionModule_ProvidesUseCaseFactory create(TransactionModule module, Provider<ApiRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    return new TransactionModule_ProvidesUseCaseFactory(module, repositoryProvider, localRepositoryProvider, gsonProvider);
  }

  public static TransactionUseCase providesUseCase(TransactionModule instance, ApiRepository repository, LocalRepository localRepository, Gson gson) {
    // A null from the module throws NullPointerException here; any other result is returned as it
    // is.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionUseCase(repository, localRepository, gson));
  }
}
