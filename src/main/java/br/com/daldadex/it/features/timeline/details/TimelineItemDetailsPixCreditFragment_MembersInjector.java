/*
 * Static setters for a TimelineItemDetailsPixCreditFragment: the shared
 * TimeLineItemDetailsViewModel goes into viewModelDetail, and a PixRefundEnabledViewModel goes
 * into its own field. injectMembers assigns neither, so both fields depend on these setters being
 * called.
 */
package br.com.daldadex.it.features.timeline.details;

import br.com.daldadex.iti.pix.refund.presentation.input.PixRefundEnabledViewModel;

import dagger.MembersInjector;

public final class TimelineItemDetailsPixCreditFragment_MembersInjector implements MembersInjector<TimelineItemDetailsPixCreditFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsPixCreditFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsPixCreditFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }

  /**
   * Writes a separate field from viewModelDetail, so setting one leaves the other as it was; the
   * argument is stored without a null check.
   */
  public static void injectPixRefundEnabledViewModel(TimelineItemDetailsPixCreditFragment instance,
      PixRefundEnabledViewModel pixRefundEnabledViewModel) {
    instance.pixRefundEnabledViewModel = pixRefundEnabledViewModel;
  }
}
