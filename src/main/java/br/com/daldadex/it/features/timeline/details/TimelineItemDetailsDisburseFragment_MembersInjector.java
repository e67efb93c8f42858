/*
 * Assigns a TimeLineItemDetailsViewModel to a TimelineItemDetailsDisburseFragment's
 * viewModelDetail field through one static setter. injectMembers leaves the fragment as it was,
 * and no null check guards the assignment.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsDisburseFragment_MembersInjector implements MembersInjector<TimelineItemDetailsDisburseFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsDisburseFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsDisburseFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
