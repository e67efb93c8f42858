/*
 * Supplies the tracker field of a BaseContractNotAllowedActivity. The provider given at
 * construction is read once per injectMembers call, and its value goes through the static
 * injectTracker.
 */
package com.daldadex.iti.features.loan.ui.startupinfo;

import com.daldadex.iti.features.loan.tracker.LoanTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContractNotAllowedActivity_MembersInjector implements MembersInjector<BaseContractNotAllowedActivity> {
  private final Provider<LoanTracker> trackerProvider;

  public BaseContractNotAllowedActivity_MembersInjector(Provider<LoanTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseContractNotAllowedActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Accepts any instance of BaseContractNotAllowedActivity, including instances of its subclasses.
   */
  public static void injectTracker(BaseContractNotAllowedActivity instance, LoanTracker tracker) {
    instance.tracker = tracker;
  }
}
