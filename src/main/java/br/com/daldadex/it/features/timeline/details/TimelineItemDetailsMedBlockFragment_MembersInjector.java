package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

/**
 * Assigns the shared detail view model straight into the fragment field, null included.
 */
public final class TimelineItemDetailsMedBlockFragment_MembersInjector implements MembersInjector<TimelineItemDetailsMedBlockFragment> {
  public static void injectViewModelDetail(TimelineItemDetailsMedBlockFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
