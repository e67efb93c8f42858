/*
 * Supplies a TimelineExtractRepository whose only input is a ServiceApiBuilder, forwarded to
 * UnifiedDataModule.provideTimelineExtractRepository. get() pulls the builder from its provider
 * and calls the static proxy. Callers that already hold a builder can call the proxy directly and
 * skip the provider.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesTimelineExtractRepositoryFactory implements Factory<TimelineExtractRepository> {
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public UnifiedDataModule_ProvidesTimelineExtractRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public TimelineExtractRepository get() {
    // No repository is kept here between calls, so each call resolves the provider again.
    return proxyProvidesTimelineExtractRepository(serviceApiBuilderProvider.get());
  }

  public static UnifiedDataModule_ProvidesTimelineExtractRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    return new UnifiedDataModule_ProvidesTimelineExtractRepositoryFactory(serviceApiBuilderProvider);
  }

  public static TimelineExtractRepository proxyProvidesTimelineExtractRepository(
      ServiceApiBuilder serviceApiBuilder) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(UnifiedDataModule.provideTimelineExtractRepository(serviceApiBuilder));
  }
}
