/*
 * Static setters for a TimelineItemDetailsWithdrawalRefundFragment that write a
 * DigitalWithdrawalAdobeTracker into tracker and a TimeLineItemDetailsViewModel into
 * viewModelDetail. injectMembers assigns neither field.
 */
package br.com.daldadex.it.features.timeline.details;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

public final class TimelineItemDetailsWithdrawalRefundFragment_MembersInjector implements MembersInjector<TimelineItemDetailsWithdrawalRefundFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsWithdrawalRefundFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectTracker(TimelineItemDetailsWithdrawalRefundFragment instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Independent of injectTracker; the two may run in either order, and each stores its argument as
   * given.
   */
  public static void injectViewModelDetail(TimelineItemDetailsWithdrawalRefundFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
