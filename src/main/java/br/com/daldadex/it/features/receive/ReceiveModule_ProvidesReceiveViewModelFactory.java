/*
 * Builds a ReceiveViewModel from a GetQRCodeInfoUseCase and two Boolean flags, each taken from its
 * own provider, by passing them to ReceiveModule.provideReceiveViewModel. The two flags share the
 * type Provider<Boolean>. Only their position tells them apart.
 */
package br.com.daldadex.it.features.receive;

import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ProvidesReceiveViewModelFactory implements Factory<ReceiveViewModel> {
  private final ReceiveModule module;

  private final Provider<GetQRCodeInfoUseCase> getQRCodeInfoUseCaseProvider;

  /**
   * Supplies the value that provideReceiveViewModel receives as paymentRequestBatch.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * Supplies the value that provideReceiveViewModel receives as receiveContactsV2Enabled.
   */
  private final Provider<Boolean> booleanProvider2;

  public ReceiveModule_ProvidesReceiveViewModelFactory(ReceiveModule module,
      Provider<GetQRCodeInfoUseCase> getQRCodeInfoUseCaseProvider,
      Provider<Boolean> booleanProvider, Provider<Boolean> booleanProvider2) {
    this.module = module;
    this.getQRCodeInfoUseCaseProvider = getQRCodeInfoUseCaseProvider;
    this.booleanProvider = booleanProvider;
    this.booleanProvider2 = booleanProvider2;
  }

  @Override
  public ReceiveViewModel get() {
    // Each Boolean is unboxed into a boolean parameter, so a provider returning null would throw
    // NullPointerException here. For example, if the first flag yields true and the second false,
    // the module receives paymentRequestBatch true and receiveContactsV2Enabled false.
    return provideReceiveViewModel(module, getQRCodeInfoUseCaseProvider.get(), booleanProvider.get(), booleanProvider2.get());
  }

  /**
   * Both Boolean providers have the same type, so the compiler cannot catch them being swapped;
   * the first must be the payment-request-batch flag and the second the contacts flag.
   */
  public static ReceiveModule_ProvidesReceiveViewModelFactory create(ReceiveModule module,
      Provider<GetQRCodeInfoUseCase> getQRCodeInfoUseCaseProvider,
      Provider<Boolean> booleanProvider, Provider<Boolean> booleanProvider2) {
    return new ReceiveModule_ProvidesReceiveViewModelFactory(module, getQRCodeInfoUseCaseProvider, booleanProvider, booleanProvider2);
  }

  public static ReceiveViewModel provideReceiveViewModel(ReceiveModule instance,
      GetQRCodeInfoUseCase getQRCodeInfoUseCase, boolean paymentRequestBatch,
      boolean receiveContactsV2Enabled) {
    // Rejects a null view model from the module with a NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiveViewModel(getQRCodeInfoUseCase, paymentRequestBatch, receiveContactsV2Enabled));
  }
}
