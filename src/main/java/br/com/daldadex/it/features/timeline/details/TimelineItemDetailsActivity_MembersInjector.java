/*
 * Places a TimelineScreenshotDialog into a TimelineItemDetailsActivity through a static setter
 * that writes the field directly. injectMembers does no work, so the dialog field changes only
 * through that setter.
 */
package br.com.daldadex.it.features.timeline.details;

import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;

import dagger.MembersInjector;

public final class TimelineItemDetailsActivity_MembersInjector implements MembersInjector<TimelineItemDetailsActivity> {
  @Override
  public void injectMembers(TimelineItemDetailsActivity instance) {
    // members are set through the static inject method
  }

  public static void injectTimelineScreenshotDialog(TimelineItemDetailsActivity instance,
      TimelineScreenshotDialog timelineScreenshotDialog) {
    instance.timelineScreenshotDialog = timelineScreenshotDialog;
  }
}
