package com.daldadex.iti.features.recharge.rechargetypelist;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields, so viewModel and router must stay non-private and in
 * this package. A repeat call overwrites the earlier value.
 */
public final class RechargeTypeListActivity_MembersInjector implements MembersInjector<RechargeTypeListActivity> {
  public static void injectViewModel(RechargeTypeListActivity instance,
      RechargeTypeListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(RechargeTypeListActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
