/*
 * Writes a TimeLineItemDetailsViewModel into a TimelineItemDetailsMedBlockFragment's
 * viewModelDetail field through one static setter. injectMembers assigns nothing, and the setter
 * accepts null as readily as an instance.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsMedBlockFragment_MembersInjector implements MembersInjector<TimelineItemDetailsMedBlockFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsMedBlockFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsMedBlockFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
