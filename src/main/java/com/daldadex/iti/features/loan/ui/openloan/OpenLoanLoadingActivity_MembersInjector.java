package com.daldadex.iti.features.loan.ui.openloan;

import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;

import dagger.MembersInjector;

public final class OpenLoanLoadingActivity_MembersInjector implements MembersInjector<OpenLoanLoadingActivity> {
  /**
   * Writes the field directly, so it needs at least package-private access in this package.
   */
  public static void injectLoanOriginationRoutes(OpenLoanLoadingActivity instance,
      LoanOriginationRoutes loanOriginationRoutes) {
    instance.loanOriginationRoutes = loanOriginationRoutes;
  }
}
