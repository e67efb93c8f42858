/*
 * Exposes TimelineModule's receipt-share toggle as a Boolean binding. get() reads the module's
 * primitive boolean through the static method on each call and autoboxes it.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesReceiptShareToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesReceiptShareToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideReceiptShareToggleState(module);
  }

  public static TimelineModule_ProvidesReceiptShareToggleStateFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesReceiptShareToggleStateFactory(module);
  }

  /**
   * Primitive result, so there is no null check, unlike the object-returning provide methods.
   */
  public static boolean provideReceiptShareToggleState(TimelineModule instance) {
    return instance.provideReceiptShareToggleState();
  }
}
