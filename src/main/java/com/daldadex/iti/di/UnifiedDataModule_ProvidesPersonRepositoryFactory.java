/*
 * Wires a PersonRepository from five dependencies: a service API builder, a person mapper, an
 * occupation list mapper, Gson and an Android Context. The providers are stored at construction
 * and resolved in one pass inside get(). Their values are forwarded in that exact order to
 * providePersonRepository, which calls the module and throws NullPointerException if the module
 * returns null.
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

public final class UnifiedDataModule_ProvidesPersonRepositoryFactory implements Factory<PersonRepository> {
  /**
   * Each of the five provider fields stays unresolved, so dependencies are looked up only when
   * get() runs and never at construction.
   */
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<PersonMapper> personMapperProvider;

  private final Provider<OccupationListMapper> occupationListMapperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesPersonRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<PersonMapper> personMapperProvider,
      Provider<OccupationListMapper> occupationListMapperProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.personMapperProvider = personMapperProvider;
    this.occupationListMapperProvider = occupationListMapperProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonRepository get() {
    // Resolves the providers left to right in declaration order. A failing provider aborts the
    // call before the module method runs. Nothing is cached, so a second get() resolves all five
    // again.
    return providePersonRepository(serviceApiBuilderProvider.get(), personMapperProvider.get(), occupationListMapperProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesPersonRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<PersonMapper> personMapperProvider,
      Provider<OccupationListMapper> occupationListMapperProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesPersonRepositoryFactory(serviceApiBuilderProvider, personMapperProvider, occupationListMapperProvider, gsonProvider, contextProvider);
  }

  /**
   * Static path that skips the providers; the arguments are passed to the module method in the
   * same order they are received.
   */
  public static PersonRepository providePersonRepository(ServiceApiBuilder serviceApiBuilder,
      PersonMapper personMapper, OccupationListMapper occupationListMapper, Gson gson,
      Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.providePersonRepository(serviceApiBuilder, personMapper, occupationListMapper, gson, context));
  }
}
