/*
 * Sets the single loanOriginationRoutes field of a LoanLoadingActivity from a provider held since
 * construction. injectMembers asks the provider for a value on every call, so injecting the same
 * activity twice reassigns the field.
 */
package com.daldadex.iti.features.loan.ui;

import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanLoadingActivity_MembersInjector implements MembersInjector<LoanLoadingActivity> {
  private final Provider<LoanOriginationRoutes> loanOriginationRoutesProvider;

  public LoanLoadingActivity_MembersInjector(Provider<LoanOriginationRoutes> loanOriginationRoutesProvider) {
    this.loanOriginationRoutesProvider = loanOriginationRoutesProvider;
  }

  @Override
  public void injectMembers(LoanLoadingActivity instance) {
    injectLoanOriginationRoutes(instance, loanOriginationRoutesProvider.get());
  }

  /**
   * Writes the field directly, so the field on LoanLoadingActivity cannot be private.
   */
  public static void injectLoanOriginationRoutes(LoanLoadingActivity instance,
      LoanOriginationRoutes loanOriginationRoutes) {
    instance.loanOriginationRoutes = loanOriginationRoutes;
  }
}
