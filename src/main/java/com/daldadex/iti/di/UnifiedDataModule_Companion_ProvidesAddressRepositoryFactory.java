/*
 * Builds an AddressRepository from two ServiceApiBuilder values, a Context and a Gson, each read
 * from its provider on every get(). The static provideAddressRepository passes them unchanged to
 * UnifiedDataModule.Companion and turns a null result into a NullPointerException.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.address.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesAddressRepositoryFactory implements Factory<AddressRepository> {
  private Provider<ServiceApiBuilder> secondApiBuilderProvider;

  private Provider<ServiceApiBuilder> apiBuilderProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Both builder providers have the same type, so the compiler cannot catch them being passed in
   * swapped order. The first parameter feeds apiBuilder and the second feeds secondApiBuilder,
   * whatever order the fields are declared in.
   */
  public UnifiedDataModule_Companion_ProvidesAddressRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider,
      Provider<ServiceApiBuilder> secondApiBuilderProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
    this.secondApiBuilderProvider = secondApiBuilderProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressRepository get() {
    return create();
  }

  public AddressRepository create() {
    // The argument order must match provideAddressRepository, apiBuilder then secondApiBuilder;
    // swapping them would still compile.
    return provideAddressRepository(apiBuilderProvider.get(), secondApiBuilderProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static AddressRepository provideAddressRepository(ServiceApiBuilder apiBuilder,
      ServiceApiBuilder secondApiBuilder, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideAddressRepository(apiBuilder, secondApiBuilder, context, gson));
  }
}
