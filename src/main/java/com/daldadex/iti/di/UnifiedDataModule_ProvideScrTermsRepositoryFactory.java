/*
 * Produces a ScrTermsRepository for injection from a ServiceApiBuilder and a Context. It calls
 * UnifiedDataModule.provideScrTermsRepository through a static proxy that throws if the result is
 * null. create() and the constructor both yield a new factory holding the two providers.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.domain.scrterms.ScrTermsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvideScrTermsRepositoryFactory implements Factory<ScrTermsRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvideScrTermsRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider, Provider<Context> contextProvider) {
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScrTermsRepository get() {
    return createScrTermsRepository();
  }

  /**
   * Every call resolves both providers afresh and invokes the module again; this factory keeps no
   * instance of its own.
   */
  public ScrTermsRepository createScrTermsRepository() {
    return proxyProvideScrTermsRepository(builderProvider.get(), contextProvider.get());
  }

  /**
   * Returns a fresh factory on each call; no instance is shared.
   */
  public static UnifiedDataModule_ProvideScrTermsRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider, Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvideScrTermsRepositoryFactory(builderProvider, contextProvider);
  }

  public static ScrTermsRepository proxyProvideScrTermsRepository(ServiceApiBuilder builder,
      Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideScrTermsRepository(builder, context));
  }
}
