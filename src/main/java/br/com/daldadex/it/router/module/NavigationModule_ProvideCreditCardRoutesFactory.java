/*
 * Turns a Factory request into a call on the module: get() and the static helper both run
 * provideCreditCardRoutes and reject a null result, and neither keeps the object they return.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies CreditCardRoutes from NavigationModule.provideCreditCardRoutes(). */
public final class NavigationModule_ProvideCreditCardRoutesFactory implements Factory<CreditCardRoutes> {
  /**
   * Kept for the factory's lifetime; since provideCreditCardRoutes calls a constructor, each get()
   * yields a new CreditCardRoutesImpl.
   */
  private final NavigationModule module;

  public NavigationModule_ProvideCreditCardRoutesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public CreditCardRoutes get() {
    return provideCreditCardRoutes(module);
  }

  public static NavigationModule_ProvideCreditCardRoutesFactory create(NavigationModule module) {
    return new NavigationModule_ProvideCreditCardRoutesFactory(module);
  }

  public static CreditCardRoutes provideCreditCardRoutes(NavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException on null; the Kotlin method's non-null
    // return type rules that out here.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardRoutes());
  }
}
