/*
 * Exposes the module's notification toggle to Dagger as a Boolean. The constructor, or create,
 * stores the module, and each get boxes the result of the static provideNotificationToggleState.
 */
package br.com.daldadex.it.features.timeline.di;

import dagger.internal.Factory;

public final class TimelineModule_ProvidesNotificationToggleStateFactory implements Factory<Boolean> {
  private final TimelineModule module;

  public TimelineModule_ProvidesNotificationToggleStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNotificationToggleState(module);
  }

  public static TimelineModule_ProvidesNotificationToggleStateFactory create(
      TimelineModule module) {
    return new TimelineModule_ProvidesNotificationToggleStateFactory(module);
  }

  public static boolean provideNotificationToggleState(TimelineModule instance) {
    // The result is a primitive boolean read from the module on every call, so no null check is
    // made.
    return instance.provideNotificationToggleState();
  }
}
