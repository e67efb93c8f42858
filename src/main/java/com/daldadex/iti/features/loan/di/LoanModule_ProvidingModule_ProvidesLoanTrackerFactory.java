/*
 * Builds LoanTracker instances from LoanModule.ProvidingModule: create wraps the module in a
 * factory, get() calls provideLoanTracker on it, and the static proxy checks the result so that a
 * null from the module fails at once.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.features.loan.tracker.LoanTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanModule_ProvidingModule_ProvidesLoanTrackerFactory implements Factory<LoanTracker> {
  private final LoanModule.ProvidingModule module;

  @Override
  public LoanTracker get() {
    return provideLoanTracker();
  }

  public LoanModule_ProvidingModule_ProvidesLoanTrackerFactory(LoanModule.ProvidingModule module) {
    this.module = module;
  }

  public LoanTracker provideLoanTracker() {
    return proxyProvidesLoanTracker(module);
  }

  public static LoanModule_ProvidingModule_ProvidesLoanTrackerFactory create(LoanModule.ProvidingModule module) {
    return new LoanModule_ProvidingModule_ProvidesLoanTrackerFactory(module);
  }

  public static LoanTracker proxyProvidesLoanTracker(LoanModule.ProvidingModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, since
    // this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideLoanTracker());
  }
}
