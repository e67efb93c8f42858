/*
 * Creates a RequestPfPjPaymentViewModel on each get() by resolving a TransactionUseCase and
 * passing it to RequestPfPjPaymentModule.provideRequestPfPjPaymentViewModel. The use case Provider
 * can be a RequestPfPjPaymentModule_ProvidesTransactionUseCaseFactory built on the same module, so
 * one module instance can back both the use case and the view model.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj;

import br.com.daldadex.it.model.usecases.TransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestPfPjPaymentModule_ProvidesRequestPfPjPaymentViewModelFactory implements Factory<RequestPfPjPaymentViewModel> {
  private final RequestPfPjPaymentModule module;

  /**
   * Resolved lazily: nothing is fetched at construction, only inside get().
   */
  private final Provider<TransactionUseCase> transactionUseCaseProvider;

  public RequestPfPjPaymentModule_ProvidesRequestPfPjPaymentViewModelFactory(
      RequestPfPjPaymentModule module,
      Provider<TransactionUseCase> transactionUseCaseProvider) {
    this.module = module;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
  }

  @Override
  public RequestPfPjPaymentViewModel get() {
    return provideRequestPfPjPaymentViewModel(module, transactionUseCaseProvider.get());
  }

  /**
   * Same as the constructor; it stores the module and Provider without calling either.
   */
  public static RequestPfPjPaymentModule_ProvidesRequestPfPjPaymentViewModelFactory create(
      RequestPfPjPaymentModule module,
      Provider<TransactionUseCase> transactionUseCaseProvider) {
    return new RequestPfPjPaymentModule_ProvidesRequestPfPjPaymentViewModelFactory(module, transactionUseCaseProvider);
  }

  /**
   * Static form for callers that already hold a use case. The module result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static RequestPfPjPaymentViewModel provideRequestPfPjPaymentViewModel(RequestPfPjPaymentModule module,
      TransactionUseCase transactionUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideRequestPfPjPaymentViewModel(transactionUseCase));
  }
}
