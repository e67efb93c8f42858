/*
 * Puts a TimeLineItemDetailsViewModel into the viewModelDetail field of a
 * TimelineItemDetailsManualAdjustmentFragment through one static setter. injectMembers leaves that
 * field untouched, and no null check is made.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsManualAdjustmentFragment_MembersInjector implements MembersInjector<TimelineItemDetailsManualAdjustmentFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsManualAdjustmentFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsManualAdjustmentFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
