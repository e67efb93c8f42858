package com.daldadex.iti.features.digitalwithdrawal.presentation.receipt;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

public final class WithdrawalReceiptActivity_MembersInjector implements MembersInjector<WithdrawalReceiptActivity> {
  /**
   * Assigns the tracker straight to the field, so that field must stay visible to this package in
   * WithdrawalReceiptActivity.
   */
  public static void injectTracker(WithdrawalReceiptActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
