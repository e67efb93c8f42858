/*
 * Supplies FetchPixFlowToggleRepository from a ServiceApiBuilder: get() resolves the builder and
 * passes it to the module's provideFetchPixFlowToggleRepository. Unlike the cache-toggle factory,
 * this one depends on the builder rather than on a storage contract.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPixToggleRepositoryFactory implements Factory<FetchPixFlowToggleRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public UnifiedDataModule_Companion_ProvidesPixToggleRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public FetchPixFlowToggleRepository get() {
    return getFetchPixFlowToggleRepository();
  }

  public FetchPixFlowToggleRepository getFetchPixFlowToggleRepository() {
    // The builder provider is queried again on each call.
    return provideFetchPixFlowToggleRepository(serviceApiBuilderProvider.get());
  }

  public static FetchPixFlowToggleRepository provideFetchPixFlowToggleRepository(
      ServiceApiBuilder serviceApiBuilder) {
    // A null from the module is turned into NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideFetchPixFlowToggleRepository(serviceApiBuilder));
  }
}
