/*
 * Sets viewModelDetail on a TimelineItemDetailsJudicialBlockFragment from a
 * TimeLineItemDetailsViewModel through one static setter. injectMembers makes no assignment, and
 * the setter writes whatever it receives, including null.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsJudicialBlockFragment_MembersInjector implements MembersInjector<TimelineItemDetailsJudicialBlockFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsJudicialBlockFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsJudicialBlockFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
