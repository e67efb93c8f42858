/*
 * Supplies TedTefExternalRouter through a stateless factory. create returns a single shared
 * instance, and each get runs provide and then the static method, which returns the module's
 * router after a null check.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.tedtef.TedTefExternalRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls RoutersModule.provideTedTefExternalRoute (the companion's, static) directly.
 */
public final class RoutersModule_ProvidesTedTefExternalRouteFactory implements Factory<TedTefExternalRouter> {
  @Override
  public TedTefExternalRouter get() {
    return provide();
  }

  public static RoutersModule_ProvidesTedTefExternalRouteFactory create() {
    // Repeated create calls return the same object, because the factory holds no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public TedTefExternalRouter provide() {
    return provideTedTefExternalRouter();
  }

  public static TedTefExternalRouter provideTedTefExternalRouter() {
    // A null from the module call raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(RoutersModule.provideTedTefExternalRoute());
  }

  static final class InstanceHolder {
    private static final RoutersModule_ProvidesTedTefExternalRouteFactory INSTANCE = new RoutersModule_ProvidesTedTefExternalRouteFactory();

    private InstanceHolder() {}
  }
}
