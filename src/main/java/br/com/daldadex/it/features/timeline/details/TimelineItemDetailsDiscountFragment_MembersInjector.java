/*
 * Gives a TimelineItemDetailsDiscountFragment its TimeLineItemDetailsViewModel through a static
 * setter that writes viewModelDetail directly. injectMembers assigns nothing, and a null argument
 * passes straight through to the field.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsDiscountFragment_MembersInjector implements MembersInjector<TimelineItemDetailsDiscountFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsDiscountFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsDiscountFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
