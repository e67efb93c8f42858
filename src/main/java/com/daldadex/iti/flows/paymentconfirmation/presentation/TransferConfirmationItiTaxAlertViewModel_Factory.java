/*
 * Supplies TransferConfirmationItiTaxAlertViewModel objects that need no dependencies; get() goes
 * through provideInstance, which calls the no-argument constructor, so every call returns a newly
 * built view model.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation;

import dagger.internal.Factory;

public final class TransferConfirmationItiTaxAlertViewModel_Factory implements Factory<TransferConfirmationItiTaxAlertViewModel> {
  @Override
  public TransferConfirmationItiTaxAlertViewModel get() {
    return provideInstance();
  }

  public static TransferConfirmationItiTaxAlertViewModel provideInstance() {
    return new TransferConfirmationItiTaxAlertViewModel();
  }

  static final class InstanceHolder {
    private static final TransferConfirmationItiTaxAlertViewModel_Factory INSTANCE = new TransferConfirmationItiTaxAlertViewModel_Factory();

    private InstanceHolder() {}
  }
}
