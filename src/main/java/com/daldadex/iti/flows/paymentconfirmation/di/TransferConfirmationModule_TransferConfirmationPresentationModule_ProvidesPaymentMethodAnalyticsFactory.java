/*
 * Hands out the PaymentMethodAnalytics that the PaymentMethodsViewModel factory takes through a
 * Provider. get() forwards to the static providePaymentMethodAnalytics, which calls the module and
 * checks the result against null; create() builds the factory around one module instance.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics.PaymentMethodAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PaymentMethodAnalytics of the presentation module (written from the module and the component's calls).
 */
public final class TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodAnalyticsFactory implements Factory<PaymentMethodAnalytics> {
  /**
   * Supplied once through the constructor and shared by every later get().
   */
  private final TransferConfirmationModule.TransferConfirmationPresentationModule module;

  public TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodAnalyticsFactory(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodAnalytics get() {
    return providePaymentMethodAnalytics(module);
  }

  public static TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodAnalyticsFactory create(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    return new TransferConfirmationModule_TransferConfirmationPresentationModule_ProvidesPaymentMethodAnalyticsFactory(module);
  }

  public static PaymentMethodAnalytics providePaymentMethodAnalytics(TransferConfirmationModule.TransferConfirmationPresentationModule module) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, keeping
    // null out of the graph.
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodAnalytics());
  }
}
