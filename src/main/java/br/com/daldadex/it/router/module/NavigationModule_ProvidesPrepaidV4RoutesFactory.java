/*
 * Turns a Factory request into a call on providesPrepaidV4Routes, refusing a null result.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.core.router.PrepaidV4ModularizationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies PrepaidV4ModularizationRouter from NavigationModule.providesPrepaidV4Routes(). */
public final class NavigationModule_ProvidesPrepaidV4RoutesFactory implements Factory<PrepaidV4ModularizationRouter> {
  /**
   * Each get() runs the module method, which reads DebitCardMigration.internalRoutes at that
   * moment and wraps it in a new PrepaidV4RoutesImpl.
   */
  private final NavigationModule module;

  public NavigationModule_ProvidesPrepaidV4RoutesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public PrepaidV4ModularizationRouter get() {
    return providesPrepaidV4Routes(module);
  }

  public static NavigationModule_ProvidesPrepaidV4RoutesFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesPrepaidV4RoutesFactory(module);
  }

  public static PrepaidV4ModularizationRouter providesPrepaidV4Routes(NavigationModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPrepaidV4Routes());
  }
}
