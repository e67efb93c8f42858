/*
 * Exposes the module's register-card-button flag as a Boolean. The static proxy returns a
 * primitive boolean, which get autoboxes, so the result can never be null and no null check is
 * needed.
 */
package br.com.daldadex.it.features.transfer.changepayment;

import dagger.internal.Factory;

public final class ChangePaymentMethodModule_ProvidesShouldShowRegisterCardButtonFactory implements Factory<Boolean> {
  private ChangePaymentMethodModule module;

  @Override
  public Boolean get() {
    return proxyProvidesShouldShowRegisterCardButton(module);
  }

  public static boolean proxyProvidesShouldShowRegisterCardButton(
      ChangePaymentMethodModule instance) {
    return instance.providesShouldShowRegisterCardButton();
  }
}
