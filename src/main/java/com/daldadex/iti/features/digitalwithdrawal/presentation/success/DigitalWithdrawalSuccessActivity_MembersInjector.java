package com.daldadex.iti.features.digitalwithdrawal.presentation.success;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

public final class DigitalWithdrawalSuccessActivity_MembersInjector implements MembersInjector<DigitalWithdrawalSuccessActivity> {
  /**
   * Writes the tracker field directly, so it must remain non-private in
   * DigitalWithdrawalSuccessActivity.
   */
  public static void injectTracker(DigitalWithdrawalSuccessActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
