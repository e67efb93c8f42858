package com.daldadex.iti.features.loan.ui.terms;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.loan.tracker.LoanTracker;
import com.daldadex.iti.features.loan.ui.terms.viewmodel.TermsLoadingViewModel;

import dagger.MembersInjector;

/**
 * Three independent setters; nothing here fixes their order, so none may rely on another field
 * already being set.
 */
public final class TermsLoadingActivity_MembersInjector implements MembersInjector<TermsLoadingActivity> {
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
