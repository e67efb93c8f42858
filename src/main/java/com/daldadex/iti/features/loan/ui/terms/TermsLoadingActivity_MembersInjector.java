/*
 * Injects three fields into a TermsLoadingActivity: its view model, a LoanTracker and a
 * ModularizationRouter. The constructor stores one provider per field. injectMembers reads them in
 * a fixed order (view model, tracker, then router) and passes each value to its own static setter.
 */
package com.daldadex.iti.features.loan.ui.terms;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.loan.tracker.LoanTracker;
import com.daldadex.iti.features.loan.ui.terms.viewmodel.TermsLoadingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsLoadingActivity_MembersInjector implements MembersInjector<TermsLoadingActivity> {
  private final Provider<TermsLoadingViewModel> viewModelProvider;

  private final Provider<LoanTracker> trackerProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public TermsLoadingActivity_MembersInjector(Provider<TermsLoadingViewModel> viewModelProvider, Provider<LoanTracker> trackerProvider, Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(TermsLoadingActivity instance) {
    // The view model is obtained first, so if its provider throws, neither the tracker nor the
    // router field is touched.
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Like the other two setters, this only assigns the field and may be called directly with a
   * prepared view model.
   */
  public static void injectViewModel(TermsLoadingActivity instance, TermsLoadingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(TermsLoadingActivity instance, LoanTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(TermsLoadingActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
