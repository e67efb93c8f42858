/*
 * Holds one provider for ModularizationRouter and, on each injectMembers call, stores its value in
 * a LoanWayoutActivity's router field.
 */
package com.daldadex.iti.features.loan.ui.wayout;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanWayoutActivity_MembersInjector implements MembersInjector<LoanWayoutActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  public LoanWayoutActivity_MembersInjector(Provider<ModularizationRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(LoanWayoutActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static, so the assignment can be done without building this injector.
   */
  public static void injectRouter(LoanWayoutActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
