/*
 * Supplies the ErrorDialog built by the change-payment module's providesErrorDialog, with the
 * module as its only input. The factory keeps the module passed to create or its constructor. get
 * goes through the static proxy, which throws rather than return a null dialog.
 */
package br.com.daldadex.it.features.transfer.changepayment;

import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePaymentMethodModule_ProvidesErrorDialogFactory implements Factory<ErrorDialog> {
  private final ChangePaymentMethodModule module;

  public ChangePaymentMethodModule_ProvidesErrorDialogFactory(ChangePaymentMethodModule module) {
    this.module = module;
  }

  @Override
  public ErrorDialog get() {
    return proxyProvidesErrorDialog(module);
  }

  public static ChangePaymentMethodModule_ProvidesErrorDialogFactory create(
      ChangePaymentMethodModule module) {
    return new ChangePaymentMethodModule_ProvidesErrorDialogFactory(module);
  }

  public static ErrorDialog proxyProvidesErrorDialog(ChangePaymentMethodModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesErrorDialog());
  }
}
