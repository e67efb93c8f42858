package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

/**
 * Stores the shared TimeLineItemDetailsViewModel directly in the fragment; whatever is passed,
 * including null, is kept.
 */
public final class TimelineItemDetailsItiAdjustmentFragment_MembersInjector implements MembersInjector<TimelineItemDetailsItiAdjustmentFragment> {
  public static void injectViewModelDetail(TimelineItemDetailsItiAdjustmentFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
