/*
 * Builds a TransactionUseCase for dependency injection by way of SplitPaymentModule. The
 * constructor keeps the module and three providers. get reads the API repository, local repository
 * and Gson providers, in that order, and passes them with the module to the static
 * providesTransactionUseCase, which asks the module for the use case. create only wraps the
 * constructor, and the static method can also be called directly with ready values.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies TransactionUseCase from SplitPaymentModule.provideTransactionUseCase. */
public final class SplitPaymentModule_ProvidesTransactionUseCaseFactory implements Factory<TransactionUseCase> {
  private final SplitPaymentModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public SplitPaymentModule_ProvidesTransactionUseCaseFactory(SplitPaymentModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransactionUseCase get() {
    // Nothing is cached: every call of get asks all three providers again and runs the module
    // method anew.
    return providesTransactionUseCase(module, apiRepositoryProvider.get(), localRepositoryProvider.get(), gsonProvider.get());
  }

  public static SplitPaymentModule_ProvidesTransactionUseCaseFactory create(SplitPaymentModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<Gson> gsonProvider) {
    return new SplitPaymentModule_ProvidesTransactionUseCaseFactory(module, apiRepositoryProvider, localRepositoryProvider, gsonProvider);
  }

  public static TransactionUseCase providesTransactionUseCase(SplitPaymentModule instance, ApiRepository apiRepository, LocalRepository localRepository, Gson gson) {
    // checkNotNullFromProvides returns a non-null result unchanged and throws NullPointerException
    // when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionUseCase(apiRepository, localRepository, gson));
  }
}
