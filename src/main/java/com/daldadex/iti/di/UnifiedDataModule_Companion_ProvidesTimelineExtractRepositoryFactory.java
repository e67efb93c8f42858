/*
 * Builds a TimelineExtractRepository for injection from a single ServiceApiBuilder. get() forwards
 * to createTimelineExtractRepository(), which fetches the builder from its provider and hands it
 * to the static proxy; the proxy calls the companion module and rejects a null result.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesTimelineExtractRepositoryFactory implements Factory<TimelineExtractRepository> {
  private Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_Companion_ProvidesTimelineExtractRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public TimelineExtractRepository get() {
    return createTimelineExtractRepository();
  }

  /**
   * No instance is cached here; each call asks the provider again and runs the module method anew.
   */
  public TimelineExtractRepository createTimelineExtractRepository() {
    return proxyProvideTimelineExtractRepository(builderProvider.get());
  }

  public static TimelineExtractRepository proxyProvideTimelineExtractRepository(
      ServiceApiBuilder builder) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideTimelineExtractRepository(builder));
  }
}
