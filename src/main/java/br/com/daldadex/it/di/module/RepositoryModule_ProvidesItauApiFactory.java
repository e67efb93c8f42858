/*
 * Supplies the API client by pulling a ServiceApiBuilder from its provider and handing it, with
 * the held module, to the module method, which returns the API.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.model.repositories.itau.ItauApi;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesItauApiFactory implements Factory<ItauApi> {
  private RepositoryModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  @Override
  public ItauApi get() {
    return createItauApi();
  }

  public ItauApi createItauApi() {
    return provideItauApi(module, builderProvider.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static ItauApi provideItauApi(RepositoryModule instance, ServiceApiBuilder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideItauApi(builder));
  }
}
