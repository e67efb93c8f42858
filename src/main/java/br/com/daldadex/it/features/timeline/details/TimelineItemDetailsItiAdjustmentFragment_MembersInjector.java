/*
 * Writes a TimeLineItemDetailsViewModel into the viewModelDetail field of a
 * TimelineItemDetailsItiAdjustmentFragment through a single static setter. injectMembers assigns
 * nothing, and a null argument is stored without complaint.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsItiAdjustmentFragment_MembersInjector implements MembersInjector<TimelineItemDetailsItiAdjustmentFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsItiAdjustmentFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsItiAdjustmentFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
