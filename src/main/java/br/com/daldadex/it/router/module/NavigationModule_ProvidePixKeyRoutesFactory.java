/*
 * Turns a Factory request into a call on providePixKeyRoutes, refusing a null result.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.features.pixkey.router.PixKeyRoutes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies PixKeyRoutes from NavigationModule.providePixKeyRoutes(). */
public final class NavigationModule_ProvidePixKeyRoutesFactory implements Factory<PixKeyRoutes> {
  /**
   * get() uses this field on every call; each module call builds a new PixKeyRoutesImpl, which
   * holds no fields.
   */
  private final NavigationModule module;

  public NavigationModule_ProvidePixKeyRoutesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public PixKeyRoutes get() {
    return proxyProvidePixKeyRoutes(module);
  }

  public static NavigationModule_ProvidePixKeyRoutesFactory create(NavigationModule module) {
    return new NavigationModule_ProvidePixKeyRoutesFactory(module);
  }

  public static PixKeyRoutes proxyProvidePixKeyRoutes(NavigationModule instance) {
    // Throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.providePixKeyRoutes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
