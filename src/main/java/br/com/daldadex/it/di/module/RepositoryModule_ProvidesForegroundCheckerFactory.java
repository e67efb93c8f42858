/*
 * Supplies a ForegroundChecker by resolving a Context and passing it to the module's provider
 * method.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;

import br.com.daldadex.it.model.repositories.local.ForegroundChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesForegroundCheckerFactory implements Factory<ForegroundChecker> {
  private RepositoryModule module;

  private Provider<Context> contextProvider;

  @Override
  public ForegroundChecker get() {
    return createForegroundChecker();
  }

  public ForegroundChecker createForegroundChecker() {
    return provideForegroundChecker(module, contextProvider.get());
  }

  /**
   * Static, so a caller that already holds a module and a Context can get the checker without a
   * factory. A null result throws NullPointerException.
   */
  public static ForegroundChecker provideForegroundChecker(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideForegroundChecker(context));
  }
}
