/*
 * Supplies an InsertMessageDialog by calling RequestPfPjPaymentModule.provideInsertMessageDialog,
 * which takes no arguments, so this factory holds no Providers and depends only on the module it
 * was built with.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj;

import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestPfPjPaymentModule_ProvidesInsertMessageDialogFactory implements Factory<InsertMessageDialog> {
  private final RequestPfPjPaymentModule module;

  public RequestPfPjPaymentModule_ProvidesInsertMessageDialogFactory(
      RequestPfPjPaymentModule module) {
    this.module = module;
  }

  @Override
  public InsertMessageDialog get() {
    return provideInsertMessageDialog(module);
  }

  public static RequestPfPjPaymentModule_ProvidesInsertMessageDialogFactory create(RequestPfPjPaymentModule module) {
    return new RequestPfPjPaymentModule_ProvidesInsertMessageDialogFactory(module);
  }

  public static InsertMessageDialog provideInsertMessageDialog(RequestPfPjPaymentModule module) {
    // A null from the module is rejected here by checkNotNullFromProvides, which throws instead of
    // returning it; each call asks the module again.
    return Preconditions.checkNotNullFromProvides(module.provideInsertMessageDialog());
  }
}
