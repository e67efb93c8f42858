/*
 * Supplies the TedTefExternalRouter binding by delegating to
 * RoutersModule.Companion.provideTedTefExternalRoute. The calls run from get to provide to the
 * static method, and the chain ends in a null check.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.tedtef.TedTefExternalRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutersModule_Companion_ProvidesTedTefExternalRouteFactory implements Factory<TedTefExternalRouter> {
  @Override
  public TedTefExternalRouter get() {
    return provide();
  }

  public TedTefExternalRouter provide() {
    return provideTedTefExternalRouter();
  }

  public static TedTefExternalRouter provideTedTefExternalRouter() {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a caller of get never receives null.
    return Preconditions.checkNotNullFromProvides(RoutersModule.Companion.provideTedTefExternalRoute());
  }

  static final class InstanceHolder {
    private static final RoutersModule_Companion_ProvidesTedTefExternalRouteFactory INSTANCE = new RoutersModule_Companion_ProvidesTedTefExternalRouteFactory();

    private InstanceHolder() {}
  }
}
