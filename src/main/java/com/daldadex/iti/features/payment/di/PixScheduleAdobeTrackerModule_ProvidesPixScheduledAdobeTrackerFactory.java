/*
 * Calls the module's providesPixScheduledAdobeTracker each time get runs; there are no providers,
 * only the module instance. The static method makes that call and throws if it returns null, and
 * get simply applies the static method to the stored module.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the scheduled Pix tracker from the module, with no other dependencies; the component
 * wraps it to keep one tracker per screen.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory implements Factory<PixScheduledAdobeTracker> {
  // The module instance supplied at creation; each tracker comes from a call on it.
  private final PixScheduleAdobeTrackerModule module;

  public PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory(
      PixScheduleAdobeTrackerModule module) {
    this.module = module;
  }

  @Override
  public PixScheduledAdobeTracker get() {
    return providesPixScheduledAdobeTracker(module);
  }

  public static PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory create(
      PixScheduleAdobeTrackerModule module) {
    return new PixScheduleAdobeTrackerModule_ProvidesPixScheduledAdobeTrackerFactory(module);
  }

  public static PixScheduledAdobeTracker providesPixScheduledAdobeTracker(
      PixScheduleAdobeTrackerModule module) {
    // A null tracker from the module throws here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.providesPixScheduledAdobeTracker());
  }
}
