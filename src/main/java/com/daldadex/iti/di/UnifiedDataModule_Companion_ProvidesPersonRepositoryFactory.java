/*
 * Supplies PersonRepository from five dependencies: a ServiceApiBuilder, a PersonMapper, an
 * OccupationListMapper, a Gson and a Context. Each get() resolves all five providers, forwards
 * them in that order to the module's providePersonRepository and rejects a null result. The
 * factory keeps only the providers, never a built repository.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.gson.Gson;
import com.daldadex.iti.common.data.person.mapper.OccupationListMapper;
import com.daldadex.iti.common.data.person.mapper.PersonMapper;
import com.daldadex.iti.common.domain.person.repository.PersonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPersonRepositoryFactory implements Factory<PersonRepository> {
  private Provider<PersonMapper> personMapperProvider;

  private Provider<OccupationListMapper> occupationListMapperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  /**
   * Parameter order matches the module method's signature rather than the field order. Since every
   * parameter has a distinct type, a mismatched order fails at compile time.
   */
  public UnifiedDataModule_Companion_ProvidesPersonRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<PersonMapper> personMapperProvider,
      Provider<OccupationListMapper> occupationListMapperProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.personMapperProvider = personMapperProvider;
    this.occupationListMapperProvider = occupationListMapperProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonRepository get() {
    return getPersonRepository();
  }

  public PersonRepository getPersonRepository() {
    // All five providers are invoked on every call. An exception from any provider propagates out
    // of get() before the module is reached.
    return providePersonRepository(serviceApiBuilderProvider.get(), personMapperProvider.get(), occupationListMapperProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static PersonRepository providePersonRepository(ServiceApiBuilder serviceApiBuilder,
      PersonMapper personMapper, OccupationListMapper occupationListMapper, Gson gson,
      Context context) {
    // checkNotNull throws NullPointerException on a null module result.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.providePersonRepository(serviceApiBuilder, personMapper, occupationListMapper, gson, context));
  }
}
