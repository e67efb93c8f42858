/*
 * Builds an AddressRepository for injection from two ServiceApiBuilder providers, a Context and a
 * Gson instance, forwarding them to UnifiedDataModule.provideAddressRepository via a static proxy.
 * get() resolves all four providers on each call. create() offers the same construction as the
 * public constructor.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.address.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesAddressRepositoryFactory implements Factory<AddressRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  /**
   * Has the same type as builderProvider, so the compiler cannot catch the two being swapped. The
   * constructor, create() and the proxy all take the first builder before the second.
   */
  private final Provider<ServiceApiBuilder> secondBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UnifiedDataModule_ProvidesAddressRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<ServiceApiBuilder> secondBuilderProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.builderProvider = builderProvider;
    this.secondBuilderProvider = secondBuilderProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressRepository get() {
    return createAddressRepository();
  }

  public AddressRepository createAddressRepository() {
    // Argument order here decides which builder the module receives as its first parameter and
    // which as its second.
    return proxyProvidesAddressRepository(builderProvider.get(), secondBuilderProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static UnifiedDataModule_ProvidesAddressRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<ServiceApiBuilder> secondBuilderProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new UnifiedDataModule_ProvidesAddressRepositoryFactory(builderProvider, secondBuilderProvider, contextProvider, gsonProvider);
  }

  public static AddressRepository proxyProvidesAddressRepository(ServiceApiBuilder builder,
      ServiceApiBuilder secondBuilder, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideAddressRepository(builder, secondBuilder, context, gson));
  }
}
