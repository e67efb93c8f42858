/*
 * Supplies TransferInfiniteCarouselViewModel to the graph. get fetches a
 * PixAvailableTransactionUseCase from its provider and passes it with the held PixProvidingModule
 * to providesTransferInfiniteCarouselViewModel, which calls the module's method and throws
 * NullPointerException if the result is null. The view model's constructor takes that same use
 * case type.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase;
import com.daldadex.iti.features.pixkey.presenter.TransferInfiniteCarouselViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProvidesTransferInfiniteCarouselViewModelFactory implements Factory<TransferInfiniteCarouselViewModel> {
  private final PixKeyModule.PixProvidingModule module;

  /**
   * Fetched only when get runs.
   */
  private final Provider<PixAvailableTransactionUseCase> pixAvailableTransactionUseCaseProvider;

  public PixKeyModule_PixProvidingModule_ProvidesTransferInfiniteCarouselViewModelFactory(PixKeyModule.PixProvidingModule module, Provider<PixAvailableTransactionUseCase> pixAvailableTransactionUseCaseProvider) {
    this.module = module;
    this.pixAvailableTransactionUseCaseProvider = pixAvailableTransactionUseCaseProvider;
  }

  @Override
  public TransferInfiniteCarouselViewModel get() {
    // No caching: the module is asked on each call.
    return providesTransferInfiniteCarouselViewModel(module, pixAvailableTransactionUseCaseProvider.get());
  }

  public static PixKeyModule_PixProvidingModule_ProvidesTransferInfiniteCarouselViewModelFactory create(PixKeyModule.PixProvidingModule module, Provider<PixAvailableTransactionUseCase> pixAvailableTransactionUseCaseProvider) {
    return new PixKeyModule_PixProvidingModule_ProvidesTransferInfiniteCarouselViewModelFactory(module, pixAvailableTransactionUseCaseProvider);
  }

  /**
   * Static form of the same call, for code that already has the use case.
   */
  public static TransferInfiniteCarouselViewModel providesTransferInfiniteCarouselViewModel(PixKeyModule.PixProvidingModule instance, PixAvailableTransactionUseCase pixAvailableTransactionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesTransferInfiniteCarouselViewModel(pixAvailableTransactionUseCase));
  }
}
