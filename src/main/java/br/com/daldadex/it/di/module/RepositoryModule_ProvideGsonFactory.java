/*
 * Supplies Gson by asking the held RepositoryModule instance for it on every get call. There is no
 * caching here, so any reuse has to come from the module method or from whoever wraps this
 * factory.
 */
package br.com.daldadex.it.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return createGson();
  }

  public Gson createGson() {
    return provideGson(module);
  }

  public static RepositoryModule_ProvideGsonFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideGsonFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Gson provideGson(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
