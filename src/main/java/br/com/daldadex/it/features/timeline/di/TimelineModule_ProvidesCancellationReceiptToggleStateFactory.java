/*
 * Hands the module's cancellation receipt toggle to Dagger as a Boolean, reading it through the
 * static provideCancellationReceiptToggleState on every get.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesCancellationReceiptToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesCancellationReceiptToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCancellationReceiptToggleState(module);
  }

  public static TimelineModule_ProvidesCancellationReceiptToggleStateFactory create(
      TimelineModule module) {
    return new TimelineModule_ProvidesCancellationReceiptToggleStateFactory(module);
  }

  public static boolean provideCancellationReceiptToggleState(TimelineModule instance) {
    // Returns a primitive, so there is nothing to null-check before get boxes it into a Boolean.
    return instance.provideCancellationReceiptToggleState();
  }
}
