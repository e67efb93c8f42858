/*
 * Exposes TimelineModule's timeline toggle as a Boolean binding. get() reads the module's
 * primitive boolean through the static method on each call and autoboxes it.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesTimelineToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesTimelineToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideTimelineToggleState(module);
  }

  public static TimelineModule_ProvidesTimelineToggleStateFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesTimelineToggleStateFactory(module);
  }

  /**
   * A boolean result cannot be null, so checkNotNullFromProvides is not used.
   */
  public static boolean provideTimelineToggleState(TimelineModule instance) {
    return instance.provideTimelineToggleState();
  }
}
