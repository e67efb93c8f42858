/*
 * Sets viewModelDetail on a TimelineItemDetailsPaymentOrderFragment through a static setter taking
 * a TimeLineItemDetailsViewModel. injectMembers does no work, and the value is stored exactly as
 * passed.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsPaymentOrderFragment_MembersInjector implements MembersInjector<TimelineItemDetailsPaymentOrderFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsPaymentOrderFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsPaymentOrderFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
