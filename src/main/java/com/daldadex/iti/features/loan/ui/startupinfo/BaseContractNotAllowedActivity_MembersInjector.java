package com.daldadex.iti.features.loan.ui.startupinfo;

import com.daldadex.iti.features.loan.tracker.LoanTracker;

import dagger.MembersInjector;

public final class BaseContractNotAllowedActivity_MembersInjector implements MembersInjector<BaseContractNotAllowedActivity> {
  /**
   * Each call overwrites the field; nothing here rejects a null tracker.
   */
  public static void injectTracker(BaseContractNotAllowedActivity instance, LoanTracker tracker) {
    instance.tracker = tracker;
  }
}
