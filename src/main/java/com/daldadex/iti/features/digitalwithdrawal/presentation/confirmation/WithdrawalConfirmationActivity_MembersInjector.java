package com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

/**
 * Each method only assigns one field of the activity directly and does nothing else.
 */
public final class WithdrawalConfirmationActivity_MembersInjector implements MembersInjector<WithdrawalConfirmationActivity> {
  public static void injectTracker(WithdrawalConfirmationActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(WithdrawalConfirmationActivity instance,
      WithdrawalConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
