/*
 * Sets the tracker field when Dagger injects a WithdrawalReceiptActivity; injectMembers fetches
 * one tracker from the stored provider per call and hands it to the static injectTracker.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.receipt;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalReceiptActivity_MembersInjector implements MembersInjector<WithdrawalReceiptActivity> {
  private final Provider<DigitalWithdrawalAdobeTracker> trackerProvider;

  public WithdrawalReceiptActivity_MembersInjector(Provider<DigitalWithdrawalAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(WithdrawalReceiptActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(WithdrawalReceiptActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    // The field is written directly from this same-package class, so it cannot be private.
    instance.tracker = tracker;
  }
}
