/*
 * Turns a Factory request into a call on provideLoanOriginationRouter, the one method here whose
 * router lives in the loan feature's package.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.features.loan.router.LoanOriginationRoutes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies LoanOriginationRoutes from NavigationModule.provideLoanOriginationRouter(). */
public final class NavigationModule_ProvideLoanOriginationRouterFactory implements Factory<LoanOriginationRoutes> {
  /**
   * get() reads this field on every call, and the module method builds a new
   * LoanOriginationRouterImpl each time, so this factory never hands out the same object twice.
   */
  private final NavigationModule module;

  public NavigationModule_ProvideLoanOriginationRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public LoanOriginationRoutes get() {
    return proxyProvideLoanOriginationRouter(module);
  }

  public static NavigationModule_ProvideLoanOriginationRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideLoanOriginationRouterFactory(module);
  }

  public static LoanOriginationRoutes proxyProvideLoanOriginationRouter(NavigationModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLoanOriginationRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
