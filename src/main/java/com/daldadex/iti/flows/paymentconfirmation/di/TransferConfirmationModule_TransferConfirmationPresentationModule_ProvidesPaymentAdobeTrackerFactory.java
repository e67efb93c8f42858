/*
 * Hands out the PaymentAdobeTracker from TransferConfirmationPresentationModule. get() delegates
 * to the static providesPaymentAdobeTracker, which calls the module's providePaymentAdobeTracker;
 * create() builds a factory for a given module instance.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PaymentAdobeTracker of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentAdobeTrackerFactory implements Factory<PaymentAdobeTracker> {
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentAdobeTrackerFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public PaymentAdobeTracker get() {
    // No instance is kept between calls, so each get() yields whatever the module returns at that
    // moment.
    return providesPaymentAdobeTracker(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentAdobeTrackerFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentAdobeTrackerFactory(module);
  }

  public static PaymentAdobeTracker providesPaymentAdobeTracker(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(module.providePaymentAdobeTracker());
  }
}
