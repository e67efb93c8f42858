/*
 * Dagger factory that builds SplitPaymentViewModel from TransactionUseCase. Each get() reads the
 * use case provider once and hands it, with the module, to provideSplitPaymentViewModel through
 * the static providesSplitPaymentViewModel. Nothing is kept here, so view models built by separate
 * get() calls share a use case only if the provider returns the same one.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.features.divisionaccounts.viewmodels.SplitPaymentViewModel;
import br.com.daldadex.it.model.usecases.TransactionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies SplitPaymentViewModel from SplitPaymentModule.provideSplitPaymentViewModel. */
public final class SplitPaymentModule_ProvidesSplitPaymentViewModelFactory implements Factory<SplitPaymentViewModel> {
  private final SplitPaymentModule module;

  private final Provider<TransactionUseCase> transactionUseCaseProvider;

  public SplitPaymentModule_ProvidesSplitPaymentViewModelFactory(SplitPaymentModule module, Provider<TransactionUseCase> transactionUseCaseProvider) {
    this.module = module;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
  }

  @Override
  public SplitPaymentViewModel get() {
    return providesSplitPaymentViewModel(module, transactionUseCaseProvider.get());
  }

  public static SplitPaymentModule_ProvidesSplitPaymentViewModelFactory create(SplitPaymentModule module, Provider<TransactionUseCase> transactionUseCaseProvider) {
    // Wraps the arguments without resolving them.
    return new SplitPaymentModule_ProvidesSplitPaymentViewModelFactory(module, transactionUseCaseProvider);
  }

  public static SplitPaymentViewModel providesSplitPaymentViewModel(SplitPaymentModule instance, TransactionUseCase transactionUseCase) {
    // A null view model from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitPaymentViewModel(transactionUseCase));
  }
}
