package com.daldadex.iti.features.loan.ui.terms;

import com.daldadex.iti.features.loan.tracker.LoanTracker;

import dagger.MembersInjector;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  /**
   * Writes the field directly, so it must not become private or final.
   */
  public static void injectTracker(TermsActivity instance, LoanTracker tracker) {
    instance.tracker = tracker;
  }
}
