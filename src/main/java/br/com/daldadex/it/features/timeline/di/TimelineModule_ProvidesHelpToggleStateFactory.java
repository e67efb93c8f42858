/*
 * Exposes the module's help toggle to Dagger as a Boolean. get boxes the value returned by the
 * static provideHelpToggleState.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesHelpToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesHelpToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideHelpToggleState(module);
  }

  public static TimelineModule_ProvidesHelpToggleStateFactory create(TimelineModule module) {
    return new TimelineModule_ProvidesHelpToggleStateFactory(module);
  }

  public static boolean provideHelpToggleState(TimelineModule instance) {
    // Asks the module afresh each time; a primitive return needs no null guard.
    return instance.provideHelpToggleState();
  }
}
