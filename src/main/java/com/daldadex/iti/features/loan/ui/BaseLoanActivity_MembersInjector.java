/*
 * Fills the two dependency fields of an existing BaseLoanActivity through Dagger's MembersInjector
 * contract. The constructor keeps one provider per field, and injectMembers pulls a value from
 * each and hands it to a static setter. The static setters can also be called directly with values
 * obtained elsewhere, without any provider.
 */
package com.daldadex.iti.features.loan.ui;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoanActivity_MembersInjector implements MembersInjector<BaseLoanActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<AfterSalesRoutes> afterSalesRoutesProvider;

  public BaseLoanActivity_MembersInjector(Provider<ModularizationRouter> routerProvider, Provider<AfterSalesRoutes> afterSalesRoutesProvider) {
    this.routerProvider = routerProvider;
    this.afterSalesRoutesProvider = afterSalesRoutesProvider;
  }

  @Override
  public void injectMembers(BaseLoanActivity instance) {
    // The router is set before the after-sales routes, so if the second provider throws, the
    // router field stays assigned.
    injectRouter(instance, routerProvider.get());
    injectAfterSalesRoutes(instance, afterSalesRoutesProvider.get());
  }

  public static void injectRouter(BaseLoanActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectAfterSalesRoutes(BaseLoanActivity instance,
      AfterSalesRoutes afterSalesRoutes) {
    instance.afterSalesRoutes = afterSalesRoutes;
  }
}
