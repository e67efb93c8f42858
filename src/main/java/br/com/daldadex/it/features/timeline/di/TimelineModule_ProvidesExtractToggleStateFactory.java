/*
 * Exposes the module's extract toggle to Dagger as a Boolean. get boxes the value returned by the
 * static provideExtractToggleState.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesExtractToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesExtractToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideExtractToggleState(module);
  }

  public static TimelineModule_ProvidesExtractToggleStateFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesExtractToggleStateFactory(module);
  }

  public static boolean provideExtractToggleState(TimelineModule instance) {
    // The module is called on each request; its primitive result cannot be null, so no check is
    // made.
    return instance.provideExtractToggleState();
  }
}
