package com.daldadex.iti.features.loan.ui.wayout;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

public final class LoanWayoutActivity_MembersInjector implements MembersInjector<LoanWayoutActivity> {
  /**
   * Field assignment only; the router is stored exactly as passed in.
   */
  public static void injectRouter(LoanWayoutActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
