/*
 * Turns a Factory request into a call on provideHouseHoldRoutes, with the module held in a field
 * and a null result refused.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies HouseHoldRoutes from NavigationModule.provideHouseHoldRoutes(). */
public final class NavigationModule_ProvideHouseHoldRoutesFactory implements Factory<HouseHoldRoutes> {
  /**
   * Held for the factory's lifetime; get() passes it to the static helper, which callers can also
   * use directly without building a factory.
   */
  private final NavigationModule module;

  public NavigationModule_ProvideHouseHoldRoutesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public HouseHoldRoutes get() {
    return proxyProvideHouseHoldRoutes(module);
  }

  public static NavigationModule_ProvideHouseHoldRoutesFactory create(NavigationModule module) {
    return new NavigationModule_ProvideHouseHoldRoutesFactory(module);
  }

  public static HouseHoldRoutes proxyProvideHouseHoldRoutes(NavigationModule instance) {
    // Throws NullPointerException with this message on null; provideHouseHoldRoutes returns a
    // freshly built HouseHoldRoutesImpl, so the check passes.
    return Preconditions.checkNotNull(instance.provideHouseHoldRoutes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
