/*
 * Exposes the module's filter toggle to Dagger as a Boolean, boxing the primitive from the static
 * provideFilterToggleState on each get.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesFilterToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesFilterToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideFilterToggleState(module);
  }

  public static TimelineModule_ProvidesFilterToggleStateFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesFilterToggleStateFactory(module);
  }

  public static boolean provideFilterToggleState(TimelineModule instance) {
    // No caching and no null check are needed, since a primitive boolean comes straight from the
    // module on every call.
    return instance.provideFilterToggleState();
  }
}
