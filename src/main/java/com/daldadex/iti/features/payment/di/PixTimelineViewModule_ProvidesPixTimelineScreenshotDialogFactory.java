/*
 * Supplies PixTimelineViewModule's TimelineScreenshotDialog as a Dagger Factory. get() and the
 * static providesPixTimelineScreenshotDialog both call the module's method, and create wraps a
 * module in a new factory.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PixTimelineViewModule_ProvidesPixTimelineScreenshotDialogFactory implements Factory<TimelineScreenshotDialog> {
  private final PixTimelineViewModule module;

  public PixTimelineViewModule_ProvidesPixTimelineScreenshotDialogFactory(PixTimelineViewModule module) {
    this.module = module;
  }

  @Override
  public TimelineScreenshotDialog get() {
    return providesPixTimelineScreenshotDialog(module);
  }

  public static PixTimelineViewModule_ProvidesPixTimelineScreenshotDialogFactory create(PixTimelineViewModule module) {
    return new PixTimelineViewModule_ProvidesPixTimelineScreenshotDialogFactory(module);
  }

  public static TimelineScreenshotDialog providesPixTimelineScreenshotDialog(PixTimelineViewModule instance) {
    // Preconditions.checkNotNullFromProvides throws when the module's method returns null, so
    // get() never hands a null dialog on.
    return Preconditions.checkNotNullFromProvides(instance.providesPixTimelineScreenshotDialog());
  }
}
