/*
 * Creates the TransferValueViewModel from four dependencies: a LimitUseCase, a TransactionUseCase,
 * a LimitsPurchaseMapper and a FetchPixFlowCacheToggleUseCase. get() resolves each one from its
 * provider and hands them, with the held module, to the static provide method. That method calls
 * the module's provideViewModel and rejects a null result. Nothing is cached, so every get()
 * resolves all four providers again.
 */
package br.com.daldadex.it.features.transfer.value;

import br.com.daldadex.it.model.usecases.LimitUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;

import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase;
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValueModule_ProvidesTransferValueCodeViewModelFactory implements Factory<TransferValueViewModel> {
  /**
   * Module whose provideViewModel builds the result; it is held for the factory's lifetime and
   * shared by every get() call.
   */
  private final TransferValueModule module;

  private final Provider<LimitUseCase> limitUseCaseProvider;

  private final Provider<TransactionUseCase> transactionUseCaseProvider;

  private final Provider<LimitsPurchaseMapper> limitsPurchaseMapperProvider;

  private final Provider<FetchPixFlowCacheToggleUseCase> fetchPixFlowCacheToggleUseCaseProvider;

  public TransferValueModule_ProvidesTransferValueCodeViewModelFactory(
      TransferValueModule module, Provider<LimitUseCase> limitUseCaseProvider,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<LimitsPurchaseMapper> limitsPurchaseMapperProvider,
      Provider<FetchPixFlowCacheToggleUseCase> fetchPixFlowCacheToggleUseCaseProvider) {
    this.module = module;
    this.limitUseCaseProvider = limitUseCaseProvider;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
    this.limitsPurchaseMapperProvider = limitsPurchaseMapperProvider;
    this.fetchPixFlowCacheToggleUseCaseProvider = fetchPixFlowCacheToggleUseCaseProvider;
  }

  @Override
  public TransferValueViewModel get() {
    // The providers are resolved left to right before the module is called, so an exception in any
    // of them stops creation before provideViewModel runs.
    return provideTransferValueViewModel(module, limitUseCaseProvider.get(), transactionUseCaseProvider.get(), limitsPurchaseMapperProvider.get(), fetchPixFlowCacheToggleUseCaseProvider.get());
  }

  public static TransferValueModule_ProvidesTransferValueCodeViewModelFactory create(
      TransferValueModule module, Provider<LimitUseCase> limitUseCaseProvider,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<LimitsPurchaseMapper> limitsPurchaseMapperProvider,
      Provider<FetchPixFlowCacheToggleUseCase> fetchPixFlowCacheToggleUseCaseProvider) {
    return new TransferValueModule_ProvidesTransferValueCodeViewModelFactory(module, limitUseCaseProvider, transactionUseCaseProvider, limitsPurchaseMapperProvider, fetchPixFlowCacheToggleUseCaseProvider);
  }

  public static TransferValueViewModel provideTransferValueViewModel(TransferValueModule instance,
      LimitUseCase limitUseCase, TransactionUseCase transactionUseCase,
      LimitsPurchaseMapper limitsPurchaseMapper,
      FetchPixFlowCacheToggleUseCase fetchPixFlowCacheToggleUseCase) {
    // The argument order must match provideViewModel's parameters: limit use case, transaction use
    // case, mapper, then cache toggle use case. A null view model from the module is turned into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(limitUseCase, transactionUseCase, limitsPurchaseMapper, fetchPixFlowCacheToggleUseCase));
  }
}
