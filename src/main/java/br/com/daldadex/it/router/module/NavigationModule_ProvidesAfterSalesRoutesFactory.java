/*
 * Turns a Factory request into a call on providesAfterSalesRoutes, refusing a null result.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.features.loan.modules.loanAftersales.AfterSalesRoutes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies AfterSalesRoutes from NavigationModule.providesAfterSalesRoutes(). */
public final class NavigationModule_ProvidesAfterSalesRoutesFactory implements Factory<AfterSalesRoutes> {
  /**
   * get() reads this field on each call and the module method builds a new AfterSalesRoutesImpl,
   * so the factory never repeats an instance.
   */
  private final NavigationModule module;

  public NavigationModule_ProvidesAfterSalesRoutesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public AfterSalesRoutes get() {
    return providesAfterSalesRoutes(module);
  }

  public static NavigationModule_ProvidesAfterSalesRoutesFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesAfterSalesRoutesFactory(module);
  }

  public static AfterSalesRoutes providesAfterSalesRoutes(NavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAfterSalesRoutes());
  }
}
