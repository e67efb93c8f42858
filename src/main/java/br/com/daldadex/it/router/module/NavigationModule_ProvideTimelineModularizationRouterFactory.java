/*
 * Turns a Factory request into a call on provideTimelineModularizationRouter and rejects a null
 * result.
 */
package br.com.daldadex.it.router.module;

import com.daldadex.iti.core.router.TimelineModularizationRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory stores no router, so repeated get() calls produce repeated
 * TimelineModularizationRouterImpl instances.
 */
public final class NavigationModule_ProvideTimelineModularizationRouterFactory implements Factory<TimelineModularizationRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideTimelineModularizationRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public TimelineModularizationRouter get() {
    return provideTimelineModularizationRouter(module);
  }

  public static NavigationModule_ProvideTimelineModularizationRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideTimelineModularizationRouterFactory(module);
  }

  public static TimelineModularizationRouter provideTimelineModularizationRouter(NavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimelineModularizationRouter());
  }
}
