/*
 * Static setters for a TimelineItemDetailsWithdrawalFragment that fill three fields: a
 * DigitalWithdrawalAdobeTracker, the shared TimeLineItemDetailsViewModel and a
 * WithdrawalReceiptViewModel. Each setter writes one field directly, with no null check.
 * injectMembers assigns none of them.
 */
package br.com.daldadex.it.features.timeline.details;

import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptViewModel;
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

public final class TimelineItemDetailsWithdrawalFragment_MembersInjector implements MembersInjector<TimelineItemDetailsWithdrawalFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsWithdrawalFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectTracker(TimelineItemDetailsWithdrawalFragment instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelDetail(TimelineItemDetailsWithdrawalFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }

  /**
   * The receipt view model lives in its own field beside viewModelDetail, so the fragment holds
   * two view models at once; this setter changes only the receipt one.
   */
  public static void injectViewModelWithdrawalReceipt(TimelineItemDetailsWithdrawalFragment instance,
      WithdrawalReceiptViewModel viewModelWithdrawalReceipt) {
    instance.viewModelWithdrawalReceipt = viewModelWithdrawalReceipt;
  }
}
