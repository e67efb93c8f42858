/*
 * Supplies a ScrTermsRepository to the Dagger graph by taking a ServiceApiBuilder and a Context
 * from their providers and passing both to UnifiedDataModule.Companion. get() only calls create(),
 * so each call reads both providers again and reruns the module method; this factory caches
 * nothing.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.domain.scrterms.ScrTermsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvideScrTermsRepositoryFactory implements Factory<ScrTermsRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  public UnifiedDataModule_Companion_ProvideScrTermsRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScrTermsRepository get() {
    return create();
  }

  public ScrTermsRepository create() {
    return provideScrTermsRepository(serviceApiBuilderProvider.get(), contextProvider.get());
  }

  public static ScrTermsRepository provideScrTermsRepository(ServiceApiBuilder serviceApiBuilder,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null repository is ever handed out.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideScrTermsRepository(serviceApiBuilder, context));
  }
}
