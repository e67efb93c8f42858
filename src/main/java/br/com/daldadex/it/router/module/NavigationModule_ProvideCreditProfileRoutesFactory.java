/*
 * Turns a Factory request into a call on the module's unscoped credit profile method, checking
 * that the module did not return null.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies CreditProfileRoutes from NavigationModule.provideCreditProfileRoutes(). */
public final class NavigationModule_ProvideCreditProfileRoutesFactory implements Factory<CreditProfileRoutes> {
  private final NavigationModule module;

  public NavigationModule_ProvideCreditProfileRoutesFactory(NavigationModule module) {
    this.module = module;
  }

  /**
   * The binding has no scope, so each call to get() here produces a separate
   * CreditProfileRoutesImpl.
   */
  @Override
  public CreditProfileRoutes get() {
    return proxyProvideCreditProfileRoutes(module);
  }

  public static NavigationModule_ProvideCreditProfileRoutesFactory create(NavigationModule module) {
    return new NavigationModule_ProvideCreditProfileRoutesFactory(module);
  }

  public static CreditProfileRoutes proxyProvideCreditProfileRoutes(NavigationModule instance) {
    // checkNotNull throws NullPointerException carrying this message when the result is null,
    // which the non-null Kotlin return type of provideCreditProfileRoutes does not allow.
    return Preconditions.checkNotNull(instance.provideCreditProfileRoutes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
