/*
 * Supplies the LocalRepository. create stores the module and the providers for a Context and for
 * SecureSharedPreferences, and each get resolves both and passes them to the module method.
 * Because the preferences come from their own provider, building this repository also runs
 * whatever that provider needs to produce them.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;

import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLocalRepositoryFactory implements Factory<LocalRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get call after the Context, because Java evaluates the arguments left to
   * right.
   */
  private final Provider<SecureSharedPreferences> preferencesProvider;

  public RepositoryModule_ProvidesLocalRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SecureSharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalRepository get() {
    return createLocalRepository();
  }

  public LocalRepository createLocalRepository() {
    return provideLocalRepository(module, contextProvider.get(), preferencesProvider.get());
  }

  public static RepositoryModule_ProvidesLocalRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SecureSharedPreferences> preferencesProvider) {
    return new RepositoryModule_ProvidesLocalRepositoryFactory(module, contextProvider, preferencesProvider);
  }

  /**
   * A null from the module throws NullPointerException, so callers never receive a null
   * repository.
   */
  public static LocalRepository provideLocalRepository(RepositoryModule instance, Context context,
      SecureSharedPreferences securePrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context, securePrefs));
  }
}
