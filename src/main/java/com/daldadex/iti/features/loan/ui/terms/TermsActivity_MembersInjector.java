/*
 * Places a LoanTracker into a TermsActivity's tracker field by reading the stored provider
 * whenever injectMembers runs.
 */
package com.daldadex.iti.features.loan.ui.terms;

import com.daldadex.iti.features.loan.tracker.LoanTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<LoanTracker> trackerProvider;

  public TermsActivity_MembersInjector(Provider<LoanTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null tracker is stored as given.
   */
  public static void injectTracker(TermsActivity instance, LoanTracker tracker) {
    instance.tracker = tracker;
  }
}
