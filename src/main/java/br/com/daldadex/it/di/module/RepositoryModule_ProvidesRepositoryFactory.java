/*
 * Builds the ApiRepository from four inputs: a ServiceApiBuilder, Gson, a Context and
 * SecureStorage. create stores the module and the four providers. Each get resolves them in that
 * order, left to right in the argument list, then calls the module method and null-checks its
 * result. If any provider throws, the later providers are not asked and the module method never
 * runs.
 */
package br.com.daldadex.it.di.module;

import android.content.Context;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;
import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRepositoryFactory implements Factory<ApiRepository> {
  private final RepositoryModule module;

  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SecureStorage> storageProvider;

  public RepositoryModule_ProvidesRepositoryFactory(RepositoryModule module,
      Provider<ServiceApiBuilder> builderProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<SecureStorage> storageProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ApiRepository get() {
    return createRepository();
  }

  /**
   * Every provider is asked on each call, so an unscoped dependency yields a new object for each
   * repository built.
   */
  public ApiRepository createRepository() {
    return provideRepository(module, builderProvider.get(), gsonProvider.get(), contextProvider.get(), storageProvider.get());
  }

  public static RepositoryModule_ProvidesRepositoryFactory create(RepositoryModule module,
      Provider<ServiceApiBuilder> builderProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<SecureStorage> storageProvider) {
    return new RepositoryModule_ProvidesRepositoryFactory(module, builderProvider, gsonProvider, contextProvider, storageProvider);
  }

  /**
   * Static entry for callers that already hold all four inputs. A null repository throws
   * NullPointerException.
   */
  public static ApiRepository provideRepository(RepositoryModule instance, ServiceApiBuilder builder,
      Gson gson, Context context, SecureStorage secureStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(builder, gson, context, secureStorage));
  }
}
