/*
 * Fills the tracker and view model fields of WithdrawalConfirmationActivity from their providers
 * when Dagger calls injectMembers. The static inject methods assign each field directly, so those
 * fields must stay visible to this package.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalConfirmationActivity_MembersInjector implements MembersInjector<WithdrawalConfirmationActivity> {
  private final Provider<DigitalWithdrawalAdobeTracker> trackerProvider;

  private final Provider<WithdrawalConfirmationViewModel> viewModelProvider;

  public WithdrawalConfirmationActivity_MembersInjector(Provider<DigitalWithdrawalAdobeTracker> trackerProvider, Provider<WithdrawalConfirmationViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(WithdrawalConfirmationActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTracker(WithdrawalConfirmationActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(WithdrawalConfirmationActivity instance,
      WithdrawalConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
