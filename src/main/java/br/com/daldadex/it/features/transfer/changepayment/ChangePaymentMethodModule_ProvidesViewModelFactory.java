/*
 * Produces a ChangePaymentMethodViewModel by pulling a TransactionUseCase from its provider on
 * each get and passing it to the module's providesViewModel. create and the constructor store only
 * references and leave all work to get. The static proxy performs the module call and rejects
 * null.
 */
package br.com.daldadex.it.features.transfer.changepayment;

import br.com.daldadex.it.model.usecases.TransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePaymentMethodModule_ProvidesViewModelFactory implements Factory<ChangePaymentMethodViewModel> {
  private final ChangePaymentMethodModule module;

  private final Provider<TransactionUseCase> transactionUseCaseProvider;

  public ChangePaymentMethodModule_ProvidesViewModelFactory(ChangePaymentMethodModule module,
      Provider<TransactionUseCase> transactionUseCaseProvider) {
    this.module = module;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
  }

  @Override
  public ChangePaymentMethodViewModel get() {
    return proxyProvidesViewModel(module, transactionUseCaseProvider.get());
  }

  public static ChangePaymentMethodModule_ProvidesViewModelFactory create(
      ChangePaymentMethodModule module, Provider<TransactionUseCase> transactionUseCaseProvider) {
    return new ChangePaymentMethodModule_ProvidesViewModelFactory(module, transactionUseCaseProvider);
  }

  public static ChangePaymentMethodViewModel proxyProvidesViewModel(ChangePaymentMethodModule instance,
      TransactionUseCase transactionUseCase) {
    // The module decides whether one view model is shared. This call adds only the null check,
    // which throws if providesViewModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(transactionUseCase));
  }
}
