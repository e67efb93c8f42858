/*
 * Exposes TimelineModule's receipt toggle as a Boolean binding. get() reads a primitive boolean
 * from the module on every call, and it is autoboxed on return.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesReceiptToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesReceiptToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideReceiptToggleState(module);
  }

  public static TimelineModule_ProvidesReceiptToggleStateFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesReceiptToggleStateFactory(module);
  }

  /**
   * No null check is needed because a boolean cannot be null.
   */
  public static boolean provideReceiptToggleState(TimelineModule instance) {
    return instance.provideReceiptToggleState();
  }
}
