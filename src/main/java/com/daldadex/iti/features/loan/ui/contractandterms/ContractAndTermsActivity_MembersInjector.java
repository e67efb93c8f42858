package com.daldadex.iti.features.loan.ui.contractandterms;

import com.daldadex.iti.features.loan.tracker.LoanTracker;

import dagger.MembersInjector;

public final class ContractAndTermsActivity_MembersInjector implements MembersInjector<ContractAndTermsActivity> {
  /**
   * Replaces any tracker already set; the field must stay visible within this package.
   */
  public static void injectTracker(ContractAndTermsActivity instance, LoanTracker tracker) {
    instance.tracker = tracker;
  }
}
