/*
 * Turns a Factory request into a call on provideModularizationRouter and rejects a null result.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies ModularizationRouter from NavigationModule.provideModularizationRouter(). */
public final class NavigationModule_ProvideModularizationRouterFactory implements Factory<ModularizationRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideModularizationRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public ModularizationRouter get() {
    return proxyProvideModularizationRouter(module);
  }

  public static NavigationModule_ProvideModularizationRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideModularizationRouterFactory(module);
  }

  public static ModularizationRouter proxyProvideModularizationRouter(NavigationModule instance) {
    // Throws NullPointerException with this message if the result is null; the module's non-null
    // Kotlin return type rules that out.
    return Preconditions.checkNotNull(instance.provideModularizationRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
