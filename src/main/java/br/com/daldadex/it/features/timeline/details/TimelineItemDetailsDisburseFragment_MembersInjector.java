package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

/**
 * Stores the shared TimeLineItemDetailsViewModel into the fragment field as given, null included.
 */
public final class TimelineItemDetailsDisburseFragment_MembersInjector implements MembersInjector<TimelineItemDetailsDisburseFragment> {
  public static void injectViewModelDetail(TimelineItemDetailsDisburseFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
