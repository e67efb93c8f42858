package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

/**
 * Stores the shared TimeLineItemDetailsViewModel in the fragment field directly; no null check is
 * made.
 */
public final class TimelineItemDetailsPaymentOrderFragment_MembersInjector implements MembersInjector<TimelineItemDetailsPaymentOrderFragment> {
  public static void injectViewModelDetail(TimelineItemDetailsPaymentOrderFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
