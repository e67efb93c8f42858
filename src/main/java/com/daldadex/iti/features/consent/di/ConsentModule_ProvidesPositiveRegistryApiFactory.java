/*
 * Builds the PositiveRegistryApi by giving ConsentModule a ServiceApiBuilder. get() calls
 * providePositiveRegistryApi(), which takes a builder from builderProvider on each call and
 * forwards it, with the module, to the static method.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesPositiveRegistryApiFactory implements Factory<PositiveRegistryApi> {
  private ConsentModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  public ConsentModule_ProvidesPositiveRegistryApiFactory(ConsentModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public PositiveRegistryApi get() {
    return providePositiveRegistryApi();
  }

  public PositiveRegistryApi providePositiveRegistryApi() {
    return providePositiveRegistryApi(module, builderProvider.get());
  }

  public static PositiveRegistryApi providePositiveRegistryApi(ConsentModule instance,
      ServiceApiBuilder builder) {
    // A null API from the module makes checkNotNullFromProvides throw, so consumers of
    // PositiveRegistryApi never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.providesPositiveRegistryApi(builder));
  }
}
