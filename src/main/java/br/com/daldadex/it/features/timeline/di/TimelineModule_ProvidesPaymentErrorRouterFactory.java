/*
 * Supplies a PaymentErrorRouter from TimelineModule, which takes no dependencies. Each get() asks
 * the module again through the static method. A null from the module makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package br.com.daldadex.it.features.timeline.di;

import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineModule_ProvidesPaymentErrorRouterFactory implements Factory<PaymentErrorRouter> {
  private final TimelineModule module;

  public TimelineModule_ProvidesPaymentErrorRouterFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public PaymentErrorRouter get() {
    return providePaymentErrorRouter(module);
  }

  /**
   * Only captures the module; no router exists until get() runs.
   */
  public static TimelineModule_ProvidesPaymentErrorRouterFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesPaymentErrorRouterFactory(module);
  }

  public static PaymentErrorRouter providePaymentErrorRouter(TimelineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentErrorRouter());
  }
}
