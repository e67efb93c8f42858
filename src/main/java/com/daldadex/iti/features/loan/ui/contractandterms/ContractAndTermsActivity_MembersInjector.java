/*
 * Gives a ContractAndTermsActivity its LoanTracker: injectMembers takes one value from the stored
 * provider and passes it to the static injectTracker, which assigns the activity's tracker field.
 */
package com.daldadex.iti.features.loan.ui.contractandterms;

import com.daldadex.iti.features.loan.tracker.LoanTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractAndTermsActivity_MembersInjector implements MembersInjector<ContractAndTermsActivity> {
  private final Provider<LoanTracker> trackerProvider;

  public ContractAndTermsActivity_MembersInjector(Provider<LoanTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ContractAndTermsActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Can be used without this injector's provider, for example to place a different tracker on the
   * activity.
   */
  public static void injectTracker(ContractAndTermsActivity instance, LoanTracker tracker) {
    instance.tracker = tracker;
  }
}
