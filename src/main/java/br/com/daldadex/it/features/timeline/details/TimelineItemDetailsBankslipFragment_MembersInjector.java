/*
 * Writes a TimeLineItemDetailsViewModel into the viewModelDetail field of a
 * TimelineItemDetailsBankslipFragment through one static setter. injectMembers assigns nothing,
 * and the setter stores null just as it stores an instance.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsBankslipFragment_MembersInjector implements MembersInjector<TimelineItemDetailsBankslipFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsBankslipFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsBankslipFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
