/*
 * Sets only the router on the batch charge partial error activity. The stored provider is asked
 * for one router per injectMembers call, and the static setter assigns it with no null check.
 */
package com.daldadex.iti.features.receive.presentation.contactlist.error;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchChargePartialErrorActivity_MembersInjector implements MembersInjector<BatchChargePartialErrorActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  public BatchChargePartialErrorActivity_MembersInjector(Provider<ModularizationRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(BatchChargePartialErrorActivity instance) {
    // The provider is asked again on each injection call.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(BatchChargePartialErrorActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
