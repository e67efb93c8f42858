/*
 * Writes a TimeLineItemDetailsViewModel into the viewModelDetail field of a
 * TimelineItemDetailsPixCreditCardTaxFragment through one static setter. injectMembers assigns
 * nothing, and a null argument is stored unchanged in the field.
 */
package br.com.daldadex.it.features.timeline.details;

import dagger.MembersInjector;

public final class TimelineItemDetailsPixCreditCardTaxFragment_MembersInjector implements MembersInjector<TimelineItemDetailsPixCreditCardTaxFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsPixCreditCardTaxFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsPixCreditCardTaxFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
