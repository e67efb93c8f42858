/*
 * Produces a CancellationReceiptViewModel from a TransferReversalUseCase through TimelineModule.
 * The factory holds the module and a use-case provider. get resolves the use case first, then
 * calls the static provideCancellationReceiptViewModel, which calls the module and throws if it
 * returns null.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptViewModel;
import br.com.daldadex.it.model.usecases.TransferReversalUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesCancellationReceiptlViewModelFactory implements Factory<CancellationReceiptViewModel> {
  private final TimelineModule module;

  private final Provider<TransferReversalUseCase> useCaseProvider;

  public TimelineModule_ProvidesCancellationReceiptlViewModelFactory(TimelineModule module,
      Provider<TransferReversalUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CancellationReceiptViewModel get() {
    // The use case is resolved on each get, so every view model produced here receives whatever
    // instance the provider returns at that moment.
    return provideCancellationReceiptViewModel(module, useCaseProvider.get());
  }

  public static TimelineModule_ProvidesCancellationReceiptlViewModelFactory create(
      TimelineModule module, Provider<TransferReversalUseCase> useCaseProvider) {
    return new TimelineModule_ProvidesCancellationReceiptlViewModelFactory(module, useCaseProvider);
  }

  public static CancellationReceiptViewModel provideCancellationReceiptViewModel(
      TimelineModule instance, TransferReversalUseCase useCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCancellationReceiptViewModel(useCase));
  }
}
