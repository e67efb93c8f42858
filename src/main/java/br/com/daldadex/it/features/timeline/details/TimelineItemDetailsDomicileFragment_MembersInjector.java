/*
 * Stores a TimeLineItemDetailsViewModel in the viewModelDetail field of a
 * TimelineItemDetailsDomicileFragment through one static setter. injectMembers does not touch the
 * fragment, and the setter performs no null check.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsDomicileFragment_MembersInjector implements MembersInjector<TimelineItemDetailsDomicileFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsDomicileFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsDomicileFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
