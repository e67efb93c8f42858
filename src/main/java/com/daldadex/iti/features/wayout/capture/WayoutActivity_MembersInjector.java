package com.daldadex.iti.features.wayout.capture;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * Both fields are written directly from this class, so viewModel and router in WayoutActivity must
 * stay non-private and in this package.
 */
public final class WayoutActivity_MembersInjector implements MembersInjector<WayoutActivity> {
  public WayoutActivity_MembersInjector() {}

  public static void injectViewModel(WayoutActivity instance, WayoutViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(WayoutActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
