package com.daldadex.iti.features.loan.ui;

import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;

import dagger.MembersInjector;

public final class LoanLoadingActivity_MembersInjector implements MembersInjector<LoanLoadingActivity> {
  /**
   * Assigns the field as given; a null argument is stored without any check.
   */
  public static void injectLoanOriginationRoutes(LoanLoadingActivity instance,
      LoanOriginationRoutes loanOriginationRoutes) {
    instance.loanOriginationRoutes = loanOriginationRoutes;
  }
}
