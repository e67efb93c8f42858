/*
 * Supplies PrepaidCardCancelViewModel from PrepaidModule.ProvidingModule, with
 * PrepaidDeleteCardUseCase as its only input. The factory keeps the module and a provider for the
 * delete use case. get() resolves that provider and forwards to the static
 * provideCardCancelViewModel, which calls the module and rejects a null result. Nothing is cached
 * here, so two get() calls mean two module calls.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidDeleteCardUseCase;
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidCardCancelViewModelFactory implements Factory<PrepaidCardCancelViewModel> {
  private final PrepaidModule.ProvidingModule module;

  private final Provider<PrepaidDeleteCardUseCase> deleteCardUseCaseProvider;

  public PrepaidModule_ProvidingModule_ProvidePrepaidCardCancelViewModelFactory(
      PrepaidModule.ProvidingModule module, Provider<PrepaidDeleteCardUseCase> deleteCardUseCaseProvider) {
    this.module = module;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
  }

  @Override
  public PrepaidCardCancelViewModel get() {
    // Whether view models share one use case depends on the scope behind
    // deleteCardUseCaseProvider, not on this class.
    return provideCardCancelViewModel(module, deleteCardUseCaseProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidCardCancelViewModelFactory create(
      PrepaidModule.ProvidingModule module, Provider<PrepaidDeleteCardUseCase> deleteCardUseCaseProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidCardCancelViewModelFactory(module, deleteCardUseCaseProvider);
  }

  /**
   * Usable without a factory when the use case is already in hand. The module's result passes
   * through Preconditions.checkNotNull.
   */
  public static PrepaidCardCancelViewModel provideCardCancelViewModel(PrepaidModule.ProvidingModule instance,
      PrepaidDeleteCardUseCase deleteCardUseCase) {
    return Preconditions.checkNotNull(instance.provideCardCancelViewModel(deleteCardUseCase));
  }
}
