/*
 * Writes a TimeLineItemDetailsViewModel into the viewModelDetail field of a
 * TimelineItemDetailsPrepaidWithdrawalFragment through one static setter. injectMembers assigns
 * nothing, and the setter stores null as readily as an instance.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsPrepaidWithdrawalFragment_MembersInjector implements MembersInjector<TimelineItemDetailsPrepaidWithdrawalFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsPrepaidWithdrawalFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsPrepaidWithdrawalFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
