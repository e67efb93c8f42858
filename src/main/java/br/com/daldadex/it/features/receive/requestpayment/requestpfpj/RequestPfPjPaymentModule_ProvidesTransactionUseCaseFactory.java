/*
 * Assembles a TransactionUseCase from three resolved dependencies, an ApiRepository, a
 * LocalRepository and a Gson instance, by passing them to
 * RequestPfPjPaymentModule.provideTransactionUseCase. get() resolves all three from stored
 * Providers and defers to the static provideTransactionUseCase, which adds the null check on the
 * module's result.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.TransactionUseCase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestPfPjPaymentModule_ProvidesTransactionUseCaseFactory implements Factory<TransactionUseCase> {
  private final RequestPfPjPaymentModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Gson is taken from its Provider rather than built here, so its configuration is whatever that
   * binding supplies.
   */
  private final Provider<Gson> gsonProvider;

  public RequestPfPjPaymentModule_ProvidesTransactionUseCaseFactory(
      RequestPfPjPaymentModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransactionUseCase get() {
    // Java evaluates the arguments left to right, so ApiRepository is resolved first, then
    // LocalRepository, then Gson; an exception from an earlier Provider stops the later ones from
    // being called.
    return provideTransactionUseCase(module, apiRepositoryProvider.get(), localRepositoryProvider.get(), gsonProvider.get());
  }

  public static RequestPfPjPaymentModule_ProvidesTransactionUseCaseFactory create(
      RequestPfPjPaymentModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new RequestPfPjPaymentModule_ProvidesTransactionUseCaseFactory(module, apiRepositoryProvider, localRepositoryProvider, gsonProvider);
  }

  /**
   * Static form for callers holding all three values; the module call runs on each invocation.
   */
  public static TransactionUseCase provideTransactionUseCase(RequestPfPjPaymentModule module,
      ApiRepository apiRepository, LocalRepository localRepository, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideTransactionUseCase(apiRepository, localRepository, gson));
  }
}
