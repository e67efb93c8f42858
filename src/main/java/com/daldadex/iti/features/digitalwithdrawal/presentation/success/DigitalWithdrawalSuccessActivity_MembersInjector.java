/*
 * Injects the tracker into a DigitalWithdrawalSuccessActivity: injectMembers asks the stored
 * provider for one tracker per call and passes it to injectTracker, which writes the field
 * directly.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.success;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalWithdrawalSuccessActivity_MembersInjector implements MembersInjector<DigitalWithdrawalSuccessActivity> {
  private final Provider<DigitalWithdrawalAdobeTracker> trackerProvider;

  public DigitalWithdrawalSuccessActivity_MembersInjector(Provider<DigitalWithdrawalAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(DigitalWithdrawalSuccessActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(DigitalWithdrawalSuccessActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    // Overwrites any tracker already set, so injecting twice replaces the first instance.
    instance.tracker = tracker;
  }
}
