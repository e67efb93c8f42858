/*
 * Supplies SecureSharedPreferences from RepositoryModule using a Context and Gson. create stores
 * the module and both providers, and each get resolves the Context, then Gson, and passes them to
 * the module method. The preferences share a Gson instance with other users only if the Gson
 * provider returns the same one each time.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;

import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSecureSharedPreferencesFactory implements Factory<SecureSharedPreferences> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvidesSecureSharedPreferencesFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SecureSharedPreferences get() {
    return createSecureSharedPreferences();
  }

  public SecureSharedPreferences createSecureSharedPreferences() {
    return provideSecureSharedPreferences(module, contextProvider.get(), gsonProvider.get());
  }

  public static RepositoryModule_ProvidesSecureSharedPreferencesFactory create(
      RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvidesSecureSharedPreferencesFactory(module, contextProvider, gsonProvider);
  }

  /**
   * A null from the module throws NullPointerException, so callers always receive a non-null
   * preferences object.
   */
  public static SecureSharedPreferences provideSecureSharedPreferences(RepositoryModule instance,
      Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureSharedPreferences(context, gson));
  }
}
