/*
 * Assigns the loanOriginationRoutes field of an OpenLoanLoadingActivity, the same way the
 * LoanLoadingActivity injector does for its class. Each injectMembers call asks the provider again
 * and overwrites the field.
 */
package com.daldadex.iti.features.loan.ui.openloan;

import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenLoanLoadingActivity_MembersInjector implements MembersInjector<OpenLoanLoadingActivity> {
  private final Provider<LoanOriginationRoutes> loanOriginationRoutesProvider;

  public OpenLoanLoadingActivity_MembersInjector(Provider<LoanOriginationRoutes> loanOriginationRoutesProvider) {
    this.loanOriginationRoutesProvider = loanOriginationRoutesProvider;
  }

  @Override
  public void injectMembers(OpenLoanLoadingActivity instance) {
    injectLoanOriginationRoutes(instance, loanOriginationRoutesProvider.get());
  }

  /**
   * Performs the actual field write; the field cannot be private, because this class is outside
   * the activity yet assigns it.
   */
  public static void injectLoanOriginationRoutes(OpenLoanLoadingActivity instance,
      LoanOriginationRoutes loanOriginationRoutes) {
    instance.loanOriginationRoutes = loanOriginationRoutes;
  }
}
